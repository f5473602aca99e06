/*
 * Binds the activity_scan layout: a CoordinatorLayout root, an included toolbar and a loading
 * ProgressBar. bind first finds the include under toolbar_binding and wraps it with
 * ToolbarProgressBinding.bind, then finds the loading bar. Either absence ends in a
 * NullPointerException naming the id, and a binding is returned only when both are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

/**
 * Binding of activity_scan: pairs the toolbar binding with a loading bar.
 */
public final class ProgressPanelBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarProgressBinding toolbarBinding;

    @NonNull
    public final ProgressBar loadingBar;

    public ProgressPanelBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull ToolbarProgressBinding toolbarBinding,
            @NonNull ProgressBar loadingBar
    ) {
        this.rootView = coordinator;
        this.toolbarBinding = toolbarBinding;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is always the layout root that bind casts. Attaching
        // happens through addView when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar_binding;
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            // The nested binding is built before loadingBar is looked up, so any exception from
            // ToolbarProgressBinding.bind is raised ahead of a missing-loadingBar error.
            ToolbarProgressBinding binding_toolbarBinding = ToolbarProgressBinding.bind(toolbarBinding);

            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            return new ProgressPanelBinding((CoordinatorLayout) rootView, binding_toolbarBinding,
                    loadingBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
