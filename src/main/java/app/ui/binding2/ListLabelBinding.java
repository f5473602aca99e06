/*
 * Pairs a RecyclerView with its label TextView in public final fields, both supplied by the caller
 * through the constructor.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListLabelBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView label;

    public ListLabelBinding(
            @NonNull RecyclerView list,
            @NonNull TextView label
    ) {
        this.list = list;
        this.label = label;
    }
}
