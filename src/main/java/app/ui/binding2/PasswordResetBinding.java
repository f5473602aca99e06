package app.ui.binding2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import telvetor.auto.core_view_api.view.ProgressView;

/**
 * Binding of fragment_password_reset: two buttons, one text input and a progress view.
 */
public final class PasswordResetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnReset;

    @NonNull
    public final MaterialButton btnSupportCall;

    @NonNull
    public final TextInputEditText editEmail;

    @NonNull
    public final ProgressView progressView;

    /**
     * btnReset and btnSupportCall share a type, so swapped call arguments go unnoticed by the
     * compiler. NonNull is a lint hint only.
     */
    public PasswordResetBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull MaterialButton btnReset,
            @NonNull MaterialButton btnSupportCall,
            @NonNull TextInputEditText editEmail,
            @NonNull ProgressView progressView
    ) {
        this.rootView = frameLayout;
        this.btnReset = btnReset;
        this.btnSupportCall = btnSupportCall;
        this.editEmail = editEmail;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
