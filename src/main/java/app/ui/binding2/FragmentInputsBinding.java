/*
 * Holds the progress bar and RecyclerView of an inputs screen. bind casts the root to
 * CoordinatorLayout first, so another root type fails before any lookup, and then resolves both
 * children by id through Views.find.
 */
package app.ui.binding2;

import android.view.View;
import ru.renbenia.configurator.R;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentInputsBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentInputsBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView list
    ) {
        this.progressBar = progressBar;
        this.recyclerView = list;
    }

    @NonNull
    public static FragmentInputsBinding bind(@NonNull View rootView) {
        return new FragmentInputsBinding((CoordinatorLayout) rootView, Views.find(rootView, R.id.progressBar),
                Views.find(rootView, R.id.recyclerView));
    }
}
