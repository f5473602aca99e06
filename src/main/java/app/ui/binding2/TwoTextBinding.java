package app.ui.binding2;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TwoTextBinding {
    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Both text views are required non-null; no root view is taken or kept here.
     */
    public TwoTextBinding(
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
