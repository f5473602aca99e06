package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

/**
 * Views of fragment_can_list_doc_item: title and description.
 */
public final class DocumentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    private DocumentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentItemBinding bind(@NonNull View rootView) {
        // The layout root must be a LinearLayout. A missing title or description aborts binding
        // with the id's name, and nothing is partly bound.
        return new DocumentItemBinding((LinearLayout) rootView,
                (TextView) find(rootView, R.id.tvTitle),
                (TextView) find(rootView, R.id.tvDesc));
    }

    @NonNull
    private static View find(@NonNull View rootView, @IdRes int id) {
        // Null means the row layout has no view with this id.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the resource name of the id that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
