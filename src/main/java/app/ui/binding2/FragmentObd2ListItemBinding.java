/*
 * Binds a list row layout. The root is kept as a plain View, and its child under R.id.button,
 * typed as TextView, is the only field. bind throws a NullPointerException naming that id when the
 * child is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

/**
 * Binding of fragment_obd2_list_item: the clickable row and its text, set once.
 */
public final class FragmentObd2ListItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView button;

    public FragmentObd2ListItemBinding(
            @NonNull View rootView,
            @NonNull TextView button
    ) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObd2ListItemBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        // findChildViewById searches only below the root, so a row whose root itself carries
        // R.id.button would not match, and binding would throw.
        TextView button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentObd2ListItemBinding(rootView, button);
    }
}
