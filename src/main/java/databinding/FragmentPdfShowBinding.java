package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.renbenia.configurator.R;

/**
 * Views of fragment_pdf_show: the page pager and the loading bar over it.
 */
public final class FragmentPdfShowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentPdfShowBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.pager = pager;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPdfShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. The root is attached by the addView below, not by
        // the inflater.
        View root = inflater.inflate(R.layout.fragment_pdf_show, parent, false);
        // When this flag is true the parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPdfShowBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout. The pager is checked first, then the progress bar, and
        // the first one missing is reported.
        return new FragmentPdfShowBinding((FrameLayout) rootView,
                (ViewPager2) find(rootView, R.id.pager),
                (ProgressBar) find(rootView, R.id.progressBar));
    }

    @NonNull
    private static View find(@NonNull View rootView, @IdRes int id) {
        // Null means the pager layout has no view with this id.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message holds the resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
