package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Two buttons, a list and a label.
 */
public final class ButtonPairListBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    /**
     * firstButton and secondButton share a type, so argument order decides which is which.
     */
    public ButtonPairListBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull RecyclerView list,
            @NonNull TextView label
    ) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.list = list;
        this.label = label;
    }
}
