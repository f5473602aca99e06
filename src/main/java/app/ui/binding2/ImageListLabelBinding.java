package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Button, image, list and label, with the same shape as ButtonImageListBinding.
 */
public final class ImageListLabelBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    /**
     * The recyclerView argument is stored in the list field.
     */
    public ImageListLabelBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton button,
            @NonNull ImageView image,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView label
    ) {
        this.button = button;
        this.image = image;
        this.list = recyclerView;
        this.label = label;
    }
}
