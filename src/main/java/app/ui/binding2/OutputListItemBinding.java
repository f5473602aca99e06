/*
 * Holds an output row's card, wire image and two texts. The constructor assigns its four arguments
 * by position to cvInputs, ivWire, text and tvWire, and there is no lookup step.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class OutputListItemBinding {
    @NonNull
    public final CardView cvInputs;

    @NonNull
    public final ImageView ivWire;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView tvWire;

    public OutputListItemBinding(
            @NonNull CardView card,
            @NonNull ImageView image,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.cvInputs = card;
        this.ivWire = image;
        this.text = titleText;
        this.tvWire = subtitleText;
    }
}
