/*
 * Inflates the command list layout and wraps it without any child lookup: getRoot and recyclerView
 * return the same RecyclerView instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.renbenia.configurator.R;

/**
 * Binding of fragment_execute_command_list: the root is the list itself.
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ListBinding(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false gives the root the parent's layout
        // params while still returning the root itself; attachToParent then adds it by hand.
        View root = inflater.inflate(R.layout.fragment_execute_command_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This cast throws ClassCastException if the layout's root is ever changed to another view
        // type.
        RecyclerView recyclerView = (RecyclerView) root;
        return new ListBinding(recyclerView, recyclerView);
    }
}
