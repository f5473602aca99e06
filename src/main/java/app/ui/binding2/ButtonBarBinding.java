package app.ui.binding2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the three bar buttons; the root frame passed in is not kept as a field.
 */
public final class ButtonBarBinding {
    @NonNull
    public final MaterialButton leftButton;

    @NonNull
    public final MaterialButton centerButton;

    @NonNull
    public final MaterialButton rightButton;

    /**
     * The root view parameter is ignored; only the three buttons are retained.
     */
    public ButtonBarBinding(
            @NonNull FrameLayout rootView,
            @NonNull MaterialButton leftButton,
            @NonNull MaterialButton centerButton,
            @NonNull MaterialButton rightButton) {
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.rightButton = rightButton;
    }
}
