package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * Holds one list row's button, icon and label; the row root is not stored.
 */
public final class ListItemBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * All three child views must be non-null; the root LinearLayout is accepted but dropped.
     */
    public ListItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull ImageView icon,
            @NonNull TextView label) {
        this.actionButton = actionButton;
        this.icon = icon;
        this.label = label;
    }
}
