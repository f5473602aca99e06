package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root RecyclerView parameter is not stored; only recyclerView is kept.
 */
public final class ListBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ListBinding(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
