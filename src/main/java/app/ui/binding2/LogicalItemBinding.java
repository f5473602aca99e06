package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Wraps a single label text view.
 */
public final class LogicalItemBinding {
    @NonNull
    public final TextView label;

    public LogicalItemBinding(
            @NonNull TextView label
    ) {
        this.label = label;
    }
}
