/*
 * Holds four views, a button, an image, a list and a label, as public final fields. There is no
 * inflate or bind step, so callers construct it from views they have already found.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ButtonImageListBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    public ButtonImageListBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton button,
            @NonNull ImageView image,
            @NonNull RecyclerView list,
            @NonNull TextView label
    ) {
        this.button = button;
        this.image = image;
        this.list = list;
        this.label = label;
    }
}
