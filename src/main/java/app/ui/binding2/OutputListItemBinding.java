package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Card, image and two text views, each set once.
 */
public final class OutputListItemBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * titleText and subtitleText share a type, so argument order decides which is which.
     */
    public OutputListItemBinding(
            @NonNull CardView card,
            @NonNull ImageView image,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.card = card;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
