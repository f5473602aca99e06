/*
 * Keeps direct references to a form's views under a FrameLayout root: a submit button, three text
 * inputs, a progress bar and a scroll view. The constructor only stores them; there is no lookup
 * and no getter beyond the public fields.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class EditFormBinding {

    @NonNull public final MaterialButton submitButton;
    /**
     * Name, email and phone inputs, in that order; all share a type, so argument order alone
     * decides which field gets which input.
     */
    @NonNull public final TextInputEditText nameInput;
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final TextInputEditText phoneInput;
    @NonNull public final ProgressBar progress;
    @NonNull public final ScrollView scroll;

    public EditFormBinding(@NonNull FrameLayout rootView,
                           @NonNull MaterialButton submitButton,
                           @NonNull TextInputEditText nameInput,
                           @NonNull TextInputEditText emailInput,
                           @NonNull TextInputEditText phoneInput,
                           @NonNull ProgressBar progress,
                           @NonNull ScrollView scroll) {
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.progress = progress;
        this.scroll = scroll;
    }

}
