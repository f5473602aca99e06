/*
 * Binds the fragment_login layout: a FrameLayout root holding seven MaterialButtons, the login and
 * password inputs, a LinearLayout block and a ProgressView. inflate builds the tree from
 * R.layout.fragment_login, and bind resolves the eleven children one by one in field order, so the
 * first missing id is the one reported. Binding is all or nothing: either every field refers to a
 * found view, or a NullPointerException naming the missing id is thrown and no object is returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import telvetor.auto.core_view_api.view.ProgressView;

import ru.renbenia.configurator.R;

/**
 * Binding of fragment_login: seven buttons, two text inputs, the demo block and a progress view.
 */
public final class FormBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnBtConnect;

    @NonNull
    public final MaterialButton btnDemo;

    @NonNull
    public final MaterialButton btnGoogleConnect;

    @NonNull
    public final MaterialButton btnLogin;

    @NonNull
    public final MaterialButton btnPasswordForgot;

    @NonNull
    public final MaterialButton btnRegister;

    @NonNull
    public final MaterialButton btnSupportCall;

    @NonNull
    public final TextInputEditText editLogin;

    @NonNull
    public final TextInputEditText editPassword;

    @NonNull
    public final LinearLayout llDemoBlock;

    @NonNull
    public final ProgressView progressView;

    /**
     * Buttons bind by position: the second through eighth arguments fill btnBtConnect to
     * btnSupportCall in order, and editLogin comes before editPassword. All seven buttons share one
     * type, so reordering call arguments rebinds views without any compile error.
     */
    public FormBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull MaterialButton btnBtConnect,
            @NonNull MaterialButton btnDemo,
            @NonNull MaterialButton btnGoogleConnect,
            @NonNull MaterialButton btnLogin,
            @NonNull MaterialButton btnPasswordForgot,
            @NonNull MaterialButton btnRegister,
            @NonNull MaterialButton btnSupportCall,
            @NonNull TextInputEditText editLogin,
            @NonNull TextInputEditText editPassword,
            @NonNull LinearLayout llDemoBlock,
            @NonNull ProgressView progressView
    ) {
        this.rootView = frameLayout;
        this.btnBtConnect = btnBtConnect;
        this.btnDemo = btnDemo;
        this.btnGoogleConnect = btnGoogleConnect;
        this.btnLogin = btnLogin;
        this.btnPasswordForgot = btnPasswordForgot;
        this.btnRegister = btnRegister;
        this.btnSupportCall = btnSupportCall;
        this.editLogin = editLogin;
        this.editPassword = editPassword;
        this.llDemoBlock = llDemoBlock;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and the
        // caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root without attaching it. It also keeps the return value the layout root that bind
        // casts to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // Attaching happens before binding, so if bind then throws, the incomplete tree is
            // already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; the failure path after the block reads it to
        // name the missing view.
        int id;
        // Every failed lookup breaks out of this block to one shared throw. Adding a view means
        // adding its lookup here and its argument in the matching position of the constructor
        // call.
        missingId: {
            id = R.id.btnBtConnect;
            MaterialButton btnBtConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnBtConnect == null) {
                break missingId;
            }

            id = R.id.btnDemo;
            MaterialButton btnDemo = ViewBindings.findChildViewById(rootView, id);
            if (btnDemo == null) {
                break missingId;
            }

            id = R.id.btnGoogleConnect;
            MaterialButton btnGoogleConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleConnect == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnPasswordForgot;
            MaterialButton btnPasswordForgot = ViewBindings.findChildViewById(rootView, id);
            if (btnPasswordForgot == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.btnSupportCall;
            MaterialButton btnSupportCall = ViewBindings.findChildViewById(rootView, id);
            if (btnSupportCall == null) {
                break missingId;
            }

            id = R.id.editLogin;
            TextInputEditText editLogin = ViewBindings.findChildViewById(rootView, id);
            if (editLogin == null) {
                break missingId;
            }

            id = R.id.editPassword;
            TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
            if (editPassword == null) {
                break missingId;
            }

            id = R.id.llDemoBlock;
            LinearLayout llDemoBlock = ViewBindings.findChildViewById(rootView, id);
            if (llDemoBlock == null) {
                break missingId;
            }

            id = R.id.progressView;
            // findChildViewById returns a generic type that is cast on assignment, so a view under
            // this id of another type throws ClassCastException rather than the missing-view
            // error.
            ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // The root cast to FrameLayout runs only after all eleven children were found, so a
            // wrong root type surfaces as ClassCastException, not as a missing id.
            return new FormBinding((FrameLayout) rootView, btnBtConnect, btnDemo, btnGoogleConnect,
                    btnLogin, btnPasswordForgot, btnRegister, btnSupportCall, editLogin,
                    editPassword, llDemoBlock, progressView);
        }
        // For example, a layout without editPassword passes the eight earlier lookups, breaks on
        // the ninth, and the message ends with id/editPassword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
