/*
 * Holds a button and a text view as public final fields, filled from constructor arguments;
 * whoever builds it must find the views first.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class CarIdleProgrammingBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView text;

    public CarIdleProgrammingBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton button,
            @NonNull TextView text
    ) {
        this.button = button;
        this.text = text;
    }
}
