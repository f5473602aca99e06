/*
 * Holds one RecyclerView in the list field, taken from the constructor's second argument.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListBinding {
    @NonNull
    public final RecyclerView list;

    public ScrollListBinding(
            @NonNull RecyclerView list1,
            @NonNull RecyclerView list
    ) {
        this.list = list;
    }
}
