/*
 * Binds the fragment_obd2 layout, whose SwipeRefreshLayout root holds a clear button, a no-errors
 * block and a RecyclerView. Inflation and lookup happen in a single inflate method with no
 * separate bind. The three children are resolved by id in order, and then the root itself is cast
 * and used both as getRoot and as the swipe field. A missing child ends in a NullPointerException
 * naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renbenia.configurator.R;

public final class FragmentObd2Binding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final MaterialButton btnClear;

    @NonNull
    public final LinearLayout llNoErrors;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipe;

    /**
     * Two SwipeRefreshLayout parameters share a type. swipe is taken from the last
     * argument, so their order matters.
     */
    public FragmentObd2Binding(
            @NonNull SwipeRefreshLayout root,
            @NonNull MaterialButton btnClear,
            @NonNull LinearLayout llNoErrors,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipe
    ) {
        this.rootView = root;
        this.btnClear = btnClear;
        this.llNoErrors = llNoErrors;
        this.recyclerView = recyclerView;
        this.swipe = swipe;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentObd2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is always the layout's own root, which the cast below
        // relies on. A true attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_obd2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Tracks the id currently being looked up; the shared throw after the block reads it.
        int id;
        missingId: {
            id = R.id.btnClear;
            MaterialButton btnClear = ViewBindings.findChildViewById(root, id);
            if (btnClear == null) {
                break missingId;
            }
            id = R.id.llNoErrors;
            LinearLayout llNoErrors = ViewBindings.findChildViewById(root, id);
            if (llNoErrors == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The cast comes after all three lookups, so a missing child is reported before any
            // ClassCastException from a root of another type. swipe is not looked up by id because
            // it is the root itself.
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) root;
            return new FragmentObd2Binding(swipe, btnClear, llNoErrors, recyclerView, swipe);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
