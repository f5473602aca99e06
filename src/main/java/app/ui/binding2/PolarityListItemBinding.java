/*
 * Holds the two cards, two images and two texts of a polarity list row. Arguments map by position:
 * the cards go to cvInputs and cvWire, the images to ivPolarity and ivWire, and the texts to text
 * and tvWire. Swapping same-typed arguments compiles but assigns views to the wrong fields.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class PolarityListItemBinding {
    @NonNull
    public final CardView cvInputs;

    @NonNull
    public final CardView cvWire;

    @NonNull
    public final ImageView ivPolarity;

    @NonNull
    public final ImageView ivWire;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView tvWire;

    public PolarityListItemBinding(
            @NonNull CardView firstCard,
            @NonNull CardView secondCard,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.cvInputs = firstCard;
        this.cvWire = secondCard;
        this.ivPolarity = firstImage;
        this.ivWire = secondImage;
        this.text = firstText;
        this.tvWire = secondText;
    }
}
