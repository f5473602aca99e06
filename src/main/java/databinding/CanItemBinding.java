package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

/**
 * Views of fragment_can_list_can_item: title, description and the two feature icons.
 */
public final class CanItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView ivEngineKill;

    @NonNull
    public final ImageView ivImmoBypass;

    /**
     * Private: bind is the only way to build one, so every field comes from a checked lookup.
     */
    private CanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvDesc, @NonNull ImageView ivEngineKill, @NonNull ImageView ivImmoBypass) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.ivEngineKill = ivEngineKill;
        this.ivImmoBypass = ivImmoBypass;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CanItemBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout. Each found view is cast explicitly, so a view of the
        // wrong class throws ClassCastException here. The finds run in argument order.
        return new CanItemBinding((LinearLayout) rootView,
                (TextView) find(rootView, R.id.tvTitle),
                (TextView) find(rootView, R.id.tvDesc),
                (ImageView) find(rootView, R.id.ivEngineKill),
                (ImageView) find(rootView, R.id.ivImmoBypass));
    }

    /**
     * Returns a plain View, and bind casts it. A missing id throws NullPointerException with the
     * resource name instead of returning null.
     */
    @NonNull
    private static View find(@NonNull View rootView, @IdRes int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
