package app.ui.binding2;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike FragmentOutputsBinding, this also keeps the coordinator as a field.
 */
public final class DeviceDiagnosticsBinding {
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView list;

    /**
     * All three arguments are stored in the order declared.
     */
    public DeviceDiagnosticsBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView list
    ) {
        this.coordinator = coordinator;
        this.progressBar = progressBar;
        this.list = list;
    }
}
