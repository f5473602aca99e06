/*
 * Groups five views as public final fields: a MaterialButton, two plain Buttons and two TextViews.
 * It has no lookup of its own, so callers pass views already found. leftButton and rightButton
 * share a type, as do the two texts, so argument order decides which field gets which view.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairTextBinding {
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ButtonPairTextBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton primaryButton,
            @NonNull Button leftButton,
            @NonNull Button rightButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.primaryButton = primaryButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
