package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes a single list taken from the second constructor argument.
 */
public final class DeviceSequencesListBinding {
    @NonNull
    public final RecyclerView list;

    public DeviceSequencesListBinding(
            @NonNull RecyclerView list1,
            @NonNull RecyclerView list
    ) {
        this.list = list;
    }
}
