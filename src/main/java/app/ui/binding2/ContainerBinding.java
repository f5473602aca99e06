package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Exposes only the inner LinearLayout as container.
 */
public final class ContainerBinding {
    @NonNull
    public final LinearLayout container;

    public ContainerBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout container
    ) {
        this.container = container;
    }
}
