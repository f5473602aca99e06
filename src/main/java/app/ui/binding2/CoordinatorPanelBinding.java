package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Exposes only panel, which is a ToolbarRootBinding rather than a view.
 */
public final class CoordinatorPanelBinding {
    @NonNull
    public final ToolbarRootBinding panel;

    public CoordinatorPanelBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull ToolbarRootBinding panel
    ) {
        this.panel = panel;
    }
}
