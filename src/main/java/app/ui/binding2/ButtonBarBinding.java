/*
 * Wraps an inflated fragment_user_verification tree so callers get the root FrameLayout and its
 * three MaterialButtons as typed fields instead of looking each one up by ID. Both inflate
 * overloads create the tree and hand it to bind. bind looks each button up under the root and
 * returns a fully populated instance, or throws naming the first ID it could not find. Each field
 * is final and set once.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.renbenia.configurator.R;

/**
 * Binding of fragment_user_verification: holds the root frame and the three bar buttons.
 */
public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnEmailConfirm;

    @NonNull
    public final MaterialButton btnLogOut;

    @NonNull
    public final MaterialButton btnSupportCall;

    /**
     * Stores the views as given; only bind checks that they exist.
     */
    public ButtonBarBinding(
            @NonNull FrameLayout rootView,
            @NonNull MaterialButton btnEmailConfirm,
            @NonNull MaterialButton btnLogOut,
            @NonNull MaterialButton btnSupportCall) {
        this.rootView = rootView;
        this.btnEmailConfirm = btnEmailConfirm;
        this.btnLogOut = btnLogOut;
        this.btnSupportCall = btnSupportCall;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes get no parent-based layout params
        // and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root's layout params are built from it.
        // Attaching is done by hand below, because passing true would make inflate return the
        // parent instead of the inflated root.
        View root = inflater.inflate(R.layout.fragment_user_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so a break leaves it on the missing view;
        // lookups run in field order and stop at the first miss.
        int id;
        missingId: {
            id = R.id.btnEmailConfirm;
            MaterialButton btnEmailConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnEmailConfirm == null) {
                break missingId;
            }

            id = R.id.btnLogOut;
            MaterialButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
            if (btnLogOut == null) {
                break missingId;
            }

            id = R.id.btnSupportCall;
            MaterialButton btnSupportCall = ViewBindings.findChildViewById(rootView, id);
            if (btnSupportCall == null) {
                break missingId;
            }

            return new ButtonBarBinding((FrameLayout) rootView, btnEmailConfirm, btnLogOut,
                    btnSupportCall);
        }
        // Example: if btnEmailConfirm and btnLogOut are found but btnSupportCall is not, id is
        // R.id.btnSupportCall and getResourceName gives its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
