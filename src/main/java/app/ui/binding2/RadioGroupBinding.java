package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * Button, image, radio group and label, set once.
 */
public final class RadioGroupBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView label;

    /**
     * Argument order follows field order. Nothing here checks for null.
     */
    public RadioGroupBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton button,
            @NonNull ImageView image,
            @NonNull RadioGroup radioGroup,
            @NonNull TextView label
    ) {
        this.button = button;
        this.image = image;
        this.radioGroup = radioGroup;
        this.label = label;
    }
}
