/*
 * Binds a diagnostics screen whose CoordinatorLayout root holds a progress bar and a RecyclerView.
 * bind casts the given root and resolves the two children through Views.find by R.id.progressBar
 * and R.id.recyclerView. The root is both the stored coordinator and what getRoot returns.
 */
package app.ui.binding2;

import android.view.View;
import ru.renbenia.configurator.R;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DeviceDiagnosticsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public DeviceDiagnosticsBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView list
    ) {
        this.coordinator = coordinator;
        this.progressBar = progressBar;
        this.recyclerView = list;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return coordinator;
    }

    @NonNull
    public static DeviceDiagnosticsBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the root cast runs before either lookup, and
        // a root of the wrong type fails first.
        return new DeviceDiagnosticsBinding((CoordinatorLayout) rootView,
                Views.find(rootView, R.id.progressBar), Views.find(rootView, R.id.recyclerView));
    }
}
