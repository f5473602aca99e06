package app.ui.binding2;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Pairs the panel binding with a progress bar.
 */
public final class ProgressPanelBinding {
    @NonNull
    public final ToolbarRootBinding panel;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Fields are final, so rebinding needs a new instance.
     */
    public ProgressPanelBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull ToolbarRootBinding panel,
            @NonNull ProgressBar progressBar
    ) {
        this.panel = panel;
        this.progressBar = progressBar;
    }
}
