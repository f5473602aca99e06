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
import com.github.chrisbanes.photoview.PhotoView;

import ru.renbenia.configurator.R;

/**
 * Views of fragment_pdf_renderer: one zoomable page and the loading bar over it.
 */
public final class FragmentPdfRendererBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentPdfRendererBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPdfRendererBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false here, and the root is added below only on request, so the root
        // is never added twice.
        View root = inflater.inflate(R.layout.fragment_pdf_renderer, parent, false);
        // Setting this flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPdfRendererBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout. The page view is looked up before the progress bar, so a
        // layout missing both reports the page view first.
        return new FragmentPdfRendererBinding((FrameLayout) rootView,
                (PhotoView) find(rootView, R.id.photoView),
                (ProgressBar) find(rootView, R.id.progressBar));
    }

    @NonNull
    private static View find(@NonNull View rootView, @IdRes int id) {
        // Null means this id is absent from the renderer layout.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The resource name in the message identifies the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
