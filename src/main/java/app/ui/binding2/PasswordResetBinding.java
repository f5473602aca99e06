package app.ui.binding2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import telvetor.auto.core_view_api.view.ProgressView;

/**
 * Two buttons, one text input and a progress view.
 */
public final class PasswordResetBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final ProgressView progressView;

    /**
     * firstButton and secondButton share a type, so swapped call arguments go unnoticed by the
     * compiler. NonNull is a lint hint only.
     */
    public PasswordResetBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull TextInputEditText input,
            @NonNull ProgressView progressView
    ) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.input = input;
        this.progressView = progressView;
    }
}
