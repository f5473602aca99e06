package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

/**
 * Views of fragment_can_list: the filter block (system, brand, model, year, key/BSS), the list and
 * the progress overlay.
 */
public final class CanListBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, as the ViewBinding contract expects.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final TextView tvSystem;

    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final CheckBox cbKey;

    @NonNull
    public final CheckBox cbBss;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout flProgress;

    private CanListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llFilter,
            @NonNull TextView tvSystem, @NonNull TextView tvBrand, @NonNull TextView tvModel,
            @NonNull TextView tvYear, @NonNull CheckBox cbKey, @NonNull CheckBox cbBss,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout flProgress) {
        this.rootView = rootView;
        this.llFilter = llFilter;
        this.tvSystem = tvSystem;
        this.tvBrand = tvBrand;
        this.tvModel = tvModel;
        this.tvYear = tvYear;
        this.cbKey = cbKey;
        this.cbBss = cbBss;
        this.recyclerView = recyclerView;
        this.flProgress = flProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CanListBinding bind(@NonNull View rootView) {
        // The root must itself be a FrameLayout, or this cast throws ClassCastException. Each find
        // below throws if its id is absent, so a layout missing any one of these views never
        // yields a binding.
        return new CanListBinding((FrameLayout) rootView,
                (LinearLayout) find(rootView, R.id.llFilter),
                (TextView) find(rootView, R.id.tvSystem),
                (TextView) find(rootView, R.id.tvBrand),
                (TextView) find(rootView, R.id.tvModel),
                (TextView) find(rootView, R.id.tvYear),
                (CheckBox) find(rootView, R.id.cbKey),
                (CheckBox) find(rootView, R.id.cbBss),
                (RecyclerView) find(rootView, R.id.recyclerView),
                (FrameLayout) find(rootView, R.id.flProgress));
    }

    @NonNull
    private static View find(@NonNull View rootView, @IdRes int id) {
        // A null here means no view under the root has this id.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full name, like "ru.renbenia.configurator:id/tvYear", so
            // the message names the view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
