package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Button, container, list and swipe-to-refresh layout, each set once.
 */
public final class FragmentObd2Binding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Two SwipeRefreshLayout parameters share a type. swipeRefresh is taken from the last
     * argument, so their order matters.
     */
    public FragmentObd2Binding(
            @NonNull SwipeRefreshLayout root,
            @NonNull MaterialButton button,
            @NonNull LinearLayout container,
            @NonNull RecyclerView list,
            @NonNull SwipeRefreshLayout swipeRefresh
    ) {
        this.button = button;
        this.container = container;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }
}
