/*
 * Holds an outputs screen's progress bar and RecyclerView as public final fields, filled from
 * constructor arguments; there is no lookup, so callers pass views already found.
 */
package app.ui.binding2;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentOutputsBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentOutputsBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView list
    ) {
        this.progressBar = progressBar;
        this.recyclerView = list;
    }
}
