/*
 * Keeps direct references to the views of a list screen under a CoordinatorLayout root: a plain
 * and a checkable floating action button, a FrameLayout container, a RecyclerView, a
 * SwipeRefreshLayout and a TextView named emptyText. The constructor only stores each view passed
 * in; no lookup happens here.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telvetor.auto.core_view_api.view.base.view.CheckableFloatingActionButton;

public final class FabListBinding {

    @NonNull public final FloatingActionButton fab;
    @NonNull public final CheckableFloatingActionButton checkableFab;
    @NonNull public final FrameLayout container;
    @NonNull public final RecyclerView recycler;
    @NonNull public final SwipeRefreshLayout refresh;
    @NonNull public final TextView emptyText;

    /**
     * Argument order mirrors the field order; the two buttons have different types, so they cannot
     * be swapped without a compile error.
     */
    public FabListBinding(@NonNull CoordinatorLayout rootView,
                          @NonNull FloatingActionButton fab,
                          @NonNull CheckableFloatingActionButton checkableFab,
                          @NonNull FrameLayout container,
                          @NonNull RecyclerView recycler,
                          @NonNull SwipeRefreshLayout refresh,
                          @NonNull TextView emptyText) {
        this.fab = fab;
        this.checkableFab = checkableFab;
        this.container = container;
        this.recycler = recycler;
        this.refresh = refresh;
        this.emptyText = emptyText;
    }

}
