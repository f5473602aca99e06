/*
 * Binds activity_auth, whose CoordinatorLayout root contains an included toolbar. bind finds the
 * include's root view under the toolbar_binding id and hands it to ToolbarProgressBinding.bind, so
 * that class checks the toolbar's own children. The result exposes the nested binding instead of a
 * raw view. A missing include ends in a NullPointerException naming toolbar_binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.renbenia.configurator.R;

/**
 * Binding of activity_auth: exposes toolbarBinding, which is a ToolbarProgressBinding rather than a
 * view.
 */
public final class CoordinatorPanelBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarProgressBinding toolbarBinding;

    public CoordinatorPanelBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull ToolbarProgressBinding toolbarBinding
    ) {
        this.rootView = coordinator;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind always receives the layout root, not the parent.
        // addView then attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar_binding;
            View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding == null) {
                break missingId;
            }
            // Runs only after the include was found, so any exception raised inside the nested
            // bind comes from ToolbarProgressBinding rather than from this method's message.
            ToolbarProgressBinding binding_toolbarBinding = ToolbarProgressBinding.bind(toolbarBinding);

            return new CoordinatorPanelBinding((CoordinatorLayout) rootView, binding_toolbarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
