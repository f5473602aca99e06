/*
 * Holds the card, wire image, main text and wire text of an inputs list row. bind resolves each
 * view by id through Views.find. The constructor's parameters card, image, titleText and
 * subtitleText map by position to cvInputs, ivWire, text and tvWire.
 */
package app.ui.binding2;

import android.view.View;
import ru.renbenia.configurator.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class ListItemInputsBinding {
    @NonNull
    public final CardView cvInputs;

    @NonNull
    public final ImageView ivWire;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView tvWire;

    public ListItemInputsBinding(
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

    @NonNull
    public static ListItemInputsBinding bind(@NonNull View rootView) {
        return new ListItemInputsBinding(Views.find(rootView, R.id.cvInputs), Views.find(rootView, R.id.ivWire),
                Views.find(rootView, R.id.text), Views.find(rootView, R.id.tvWire));
    }
}
