/*
 * Holds one RecyclerView supplied by the caller, with no inflate, bind or getRoot of its own.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
