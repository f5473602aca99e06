package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Two text views named first and second, set once.
 */
public final class FragmentObd2ListItemBinding {
    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    public FragmentObd2ListItemBinding(
            @NonNull TextView first,
            @NonNull TextView second
    ) {
        this.first = first;
        this.second = second;
    }
}
