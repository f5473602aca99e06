/*
 * Binds the activity_device layout: a CoordinatorLayout root holding a bottom navigation bar and
 * an included toolbar panel. inflate creates the view tree with no parent and hands it to bind.
 * bind looks up each required child by id, wraps the included toolbar with
 * ToolbarProgressBinding.bind, and stores the results in final fields. A missing child stops
 * binding with a NullPointerException that names its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.renbenia.configurator.R;

public final class ActivityDeviceBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final ToolbarProgressBinding toolbarRoot;

    public ActivityDeviceBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull BottomNavigationView navigation,
            @NonNull ToolbarProgressBinding panel
    ) {
        this.rootView = coordinator;
        this.bottomNav = navigation;
        this.toolbarRoot = panel;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, and
        // the caller must place getRoot into the hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_device, null, false));
    }

    @NonNull
    public static ActivityDeviceBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first missing view, so the error names only
        // that one id.
        int id = R.id.bottomNav;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
        if (bottomNav == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.toolbarRoot;
        View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
        if (toolbarRoot == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
        // ClassCastException here, after both children were found.
        return new ActivityDeviceBinding((CoordinatorLayout) rootView, bottomNav,
                ToolbarProgressBinding.bind(toolbarRoot));
    }
}
