package app.ui.binding2;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * The required-view lookup of the bindings' bind methods: a missing view is an error naming its id.
 */
final class Views {
    /**
     * No instances; only the static find is used.
     */
    private Views() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    static <T extends View> T find(@NonNull View rootView, @IdRes int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Unchecked: a view of the wrong class fails at the caller's assignment, not here.
        return (T) view;
    }
}
