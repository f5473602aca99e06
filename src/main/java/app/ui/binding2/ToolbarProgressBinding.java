/*
 * Looks up a progress bar and a toolbar beneath a given root and returns them as typed fields. If
 * either is absent, it throws a NullPointerException naming the first missing ID. Progress is
 * checked before toolbar, and the shared missingView helper builds the exception for both.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

public final class ToolbarProgressBinding {
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Argument order is progress bar then toolbar, the reverse of the field order, so positional
     * callers must match it.
     */
    public ToolbarProgressBinding(
            @NonNull ProgressBar progressBar,
            @NonNull MaterialToolbar toolbar) {
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ToolbarProgressBinding bind(@NonNull View rootView) {
        final int id = R.id.progress;
        final ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);

        if (progressView == null) {
            throw missingView(rootView, id);
        }

        final int toolbarId = R.id.toolbar;
        final MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(rootView, toolbarId);

        if (toolbarView == null) {
            throw missingView(rootView, toolbarId);
        }

        // The root view is expected to be an AppBarLayout.
        final AppBarLayout appBarLayout = (AppBarLayout) rootView;

        return new ToolbarProgressBinding(progressView, toolbarView);
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, @IdRes int id) {
        final String packageName = rootView.getResources().getResourceName(id);

        return new NullPointerException("Missing required view with ID: ".concat(packageName));
    }
}
