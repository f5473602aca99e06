/*
 * Holds a LinearLayout container and two TextViews as public final fields; the two texts share a
 * type, so argument order sets firstText and secondText.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ThreeViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public ThreeViewBinding(
            @NonNull LinearLayout container,
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
