package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Wraps a single text view.
 */
public final class GroupItemBinding {
    @NonNull
    public final TextView text;

    public GroupItemBinding(
            @NonNull TextView text
    ) {
        this.text = text;
    }
}
