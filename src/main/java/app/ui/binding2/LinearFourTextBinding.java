package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Container with three text views, first to third.
 */
public final class LinearFourTextBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    /**
     * The three text views share a type, so order decides first, second and third.
     */
    public LinearFourTextBinding(
            @NonNull LinearLayout container,
            @NonNull TextView first,
            @NonNull TextView second,
            @NonNull TextView third
    ) {
        this.container = container;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
