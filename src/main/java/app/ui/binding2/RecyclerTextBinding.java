/*
 * Holds a RecyclerView and a TextView in public final fields. The constructor also takes a
 * LinearLayout, and callers pass views they have already found.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTextBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public RecyclerTextBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textView
    ) {
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
