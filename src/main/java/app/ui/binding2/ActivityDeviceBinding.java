package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Groups the bottom navigation view with the panel binding.
 */
public final class ActivityDeviceBinding {
    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final ToolbarProgressBinding panel;

    /**
     * NonNull is a lint hint only, so nothing here checks for null.
     */
    public ActivityDeviceBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull BottomNavigationView navigation,
            @NonNull ToolbarProgressBinding panel
    ) {
        this.navigation = navigation;
        this.panel = panel;
    }
}
