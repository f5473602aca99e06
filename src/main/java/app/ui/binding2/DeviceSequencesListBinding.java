/*
 * A ViewBinding over two RecyclerView references. The first constructor argument becomes the root
 * that getRoot returns, and the second becomes the public recyclerView field; nothing stops both
 * from being the same view.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DeviceSequencesListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public DeviceSequencesListBinding(
            @NonNull RecyclerView list1,
            @NonNull RecyclerView list
    ) {
        this.rootView = list1;
        this.recyclerView = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }
}
