package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import telvetor.auto.core_view_api.view.ProgressView;

/**
 * Two buttons, three text inputs, a progress view and a label.
 */
public final class RegistrationBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView label;

    /**
     * The name, email and phone inputs share one type, as do the two buttons. The compiler cannot
     * catch swapped arguments, so call order must match this parameter list.
     */
    public RegistrationBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText phoneInput,
            @NonNull ProgressView progressView,
            @NonNull TextView label
    ) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.progressView = progressView;
        this.label = label;
    }
}
