package app.ui.binding2;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Progress bar plus list. Both are final and set once.
 */
public final class FragmentInputsBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView list;

    public FragmentInputsBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView list
    ) {
        this.progressBar = progressBar;
        this.list = list;
    }
}
