package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * References for one card: the card, an image and two text lines.
 */
public final class ListItemInputsBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The two text views share a type, so argument order decides which one is title and which is
     * subtitle.
     */
    public ListItemInputsBinding(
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
