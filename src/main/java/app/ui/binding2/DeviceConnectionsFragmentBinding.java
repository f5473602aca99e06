/*
 * Keeps a single RecyclerView field, filled from the constructor's second argument; callers supply
 * views already found.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DeviceConnectionsFragmentBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public DeviceConnectionsFragmentBinding(
            @NonNull RecyclerView list1,
            @NonNull RecyclerView list
    ) {
        this.recyclerView = list;
    }
}
