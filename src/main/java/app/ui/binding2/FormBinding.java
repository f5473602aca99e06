package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import telvetor.auto.core_view_api.view.ProgressView;

/**
 * Seven buttons, two text inputs, a container and a progress view.
 */
public final class FormBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final MaterialButton fourthButton;

    @NonNull
    public final MaterialButton fifthButton;

    @NonNull
    public final MaterialButton sixthButton;

    @NonNull
    public final MaterialButton seventhButton;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressView progressView;

    /**
     * Buttons bind by position: the second through eighth arguments fill firstButton to
     * seventhButton in order, and nameInput comes before emailInput. All seven buttons share one
     * type, so reordering call arguments rebinds views without any compile error.
     */
    public FormBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull MaterialButton thirdButton,
            @NonNull MaterialButton fourthButton,
            @NonNull MaterialButton fifthButton,
            @NonNull MaterialButton sixthButton,
            @NonNull MaterialButton seventhButton,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText emailInput,
            @NonNull LinearLayout container,
            @NonNull ProgressView progressView
    ) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.container = container;
        this.progressView = progressView;
    }
}
