package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import telvetor.auto.core_view_api.view.ProgressView;

/**
 * Binding of fragment_registration_user: two buttons, three text inputs, a progress view and the
 * EULA text.
 */
public final class RegistrationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnRegister;

    @NonNull
    public final MaterialButton btnSupportCall;

    @NonNull
    public final TextInputEditText editEmail;

    @NonNull
    public final TextInputEditText editPassword;

    @NonNull
    public final TextInputEditText editPasswordRepeat;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView textEula;

    /**
     * The e-mail, password and password repeat inputs share one type, as do the two buttons. The
     * compiler cannot catch swapped arguments, so call order must match this parameter list.
     */
    public RegistrationBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull MaterialButton btnRegister,
            @NonNull MaterialButton btnSupportCall,
            @NonNull TextInputEditText editEmail,
            @NonNull TextInputEditText editPassword,
            @NonNull TextInputEditText editPasswordRepeat,
            @NonNull ProgressView progressView,
            @NonNull TextView textEula
    ) {
        this.rootView = frameLayout;
        this.btnRegister = btnRegister;
        this.btnSupportCall = btnSupportCall;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.editPasswordRepeat = editPasswordRepeat;
        this.progressView = progressView;
        this.textEula = textEula;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
