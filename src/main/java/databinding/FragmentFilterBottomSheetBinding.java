package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

/**
 * Views of fragment_filter_bottom_sheet: the title of the filter and the list of its choices.
 */
public final class FragmentFilterBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentFilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, so the parent only supplies layout params. Attaching is left
        // to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_filter_bottom_sheet, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBottomSheetBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout. The title is looked up before the list, so a layout
        // missing both reports the title.
        return new FragmentFilterBottomSheetBinding((LinearLayout) rootView,
                (TextView) find(rootView, R.id.tvTitle),
                (RecyclerView) find(rootView, R.id.recyclerView));
    }

    @NonNull
    private static View find(@NonNull View rootView, @IdRes int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        // A null result means the sheet layout lacks this id.
        if (view == null) {
            // Reports the missing id by its resource name, not its integer value.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
