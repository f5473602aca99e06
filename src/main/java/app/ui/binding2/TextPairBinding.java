/*
 * Holds a primary and a secondary TextView; both share a type, so constructor argument order
 * decides which is which.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextPairBinding {
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    public TextPairBinding(
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText
    ) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
