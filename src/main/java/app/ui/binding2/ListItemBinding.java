/*
 * Inflates one command row and wraps its root LinearLayout with the action button, icon and label
 * found beneath it. Unlike ButtonBarBinding there is no separate bind step, because the lookups
 * run inside inflate itself. A missing child fails at once with a NullPointerException naming its
 * ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renbenia.configurator.R;

/**
 * Binding of fragment_execute_command: one list row's button, icon and label.
 */
public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * All three child views must be non-null.
     */
    public ListItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull ImageView icon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_execute_command, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the lookup in progress; breaking out of the labelled block skips the
        // constructor and leaves id on the first view not found.
        int id;
        missingId: {
            id = R.id.actionButton;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself. A view of another class under a matching ID fails with ClassCastException on
            // assignment.
            MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(root, id);
            if (label == null) {
                break missingId;
            }
            return new ListItemBinding((LinearLayout) root, actionButton, icon, label);
        }
        // Example: a row layout lacking R.id.icon stops at the second lookup, so the message
        // carries the icon's full resource name and label is never searched for.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
