/*
 * Finds a primary and a secondary TextView beneath a row root and wraps them; the root itself is
 * not kept, so there is no getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

public final class TwoTextBinding {
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Stores both views as given; only bind guarantees they exist.
     */
    public TwoTextBinding(
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Binds a fragment_execute_command_list_item row.
     */
    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so after a break it is the first missing view.
        // secondaryText is looked up only once primaryText has been found.
        int id;
        missingId: {
            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            return new TwoTextBinding(primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
