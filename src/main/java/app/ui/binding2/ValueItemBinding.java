package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Container with two text views, first and second.
 */
public final class ValueItemBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    /**
     * first and second share a type, so argument order decides which is which.
     */
    public ValueItemBinding(
            @NonNull LinearLayout container,
            @NonNull TextView first,
            @NonNull TextView second
    ) {
        this.container = container;
        this.first = first;
        this.second = second;
    }
}
