/*
 * Wraps the fragment_scan layout in a ViewBinding. Both inflate overloads build the view tree from
 * R.layout.fragment_scan and pass it to bind. bind resolves the two buttons, the RecyclerView and
 * the title text by id and returns them with the LinearLayout root. Any id that resolves to
 * nothing ends binding with a NullPointerException naming that id, so callers get either every
 * field set or no object at all.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renbenia.configurator.R;

/**
 * Binding of fragment_scan: two buttons, a list and a title.
 */
public final class ButtonPairListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCanList;

    @NonNull
    public final MaterialButton btnConnectionGuide;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvScanTitle;

    /**
     * btnCanList and btnConnectionGuide share a type, so argument order decides which is which.
     */
    public ButtonPairListBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton btnCanList,
            @NonNull MaterialButton btnConnectionGuide,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvScanTitle
    ) {
        this.rootView = linearLayout;
        this.btnCanList = btnCanList;
        this.btnConnectionGuide = btnConnectionGuide;
        this.recyclerView = recyclerView;
        this.tvScanTitle = tvScanTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPairListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for an unattached tree with no parent; the caller places getRoot into the
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPairListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but a real parent lets the root take layout params
        // from that parent, and the return value stays the layout root that bind casts. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPairListBinding bind(@NonNull View rootView) {
        // id records the lookup in progress, so after a break it holds exactly the id whose view
        // was missing.
        int id;
        // The labelled block acts as a shared failure exit: each failed lookup breaks out to the
        // single throw below instead of repeating it.
        missingId: {
            id = R.id.btnCanList;
            MaterialButton btnCanList = ViewBindings.findChildViewById(rootView, id);
            if (btnCanList == null) {
                break missingId;
            }

            id = R.id.btnConnectionGuide;
            MaterialButton btnConnectionGuide = ViewBindings.findChildViewById(rootView, id);
            if (btnConnectionGuide == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvScanTitle;
            TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScanTitle == null) {
                break missingId;
            }

            return new ButtonPairListBinding((LinearLayout) rootView, btnCanList, btnConnectionGuide,
                    recyclerView, tvScanTitle);
        }
        // getResourceName gives the full package:type/name form, so a missing btnCanList yields a
        // message ending in id/btnCanList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
