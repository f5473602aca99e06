/*
 * Holds the two cards, two images and two texts of an inputs row with polarity. bind resolves all
 * six through Views.find, passing ids in the constructor's order: cvInputs and cvWire, then
 * ivPolarity and ivWire, then text and tvWire. Each argument is assigned by position, and
 * same-typed swaps compile, so the id order in bind must stay in step with the parameter list.
 */
package app.ui.binding2;

import android.view.View;
import ru.renbenia.configurator.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class PropListItemInputsBinding {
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

    public PropListItemInputsBinding(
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

    @NonNull
    public static PropListItemInputsBinding bind(@NonNull View rootView) {
        return new PropListItemInputsBinding(Views.find(rootView, R.id.cvInputs), Views.find(rootView, R.id.cvWire),
                Views.find(rootView, R.id.ivPolarity), Views.find(rootView, R.id.ivWire),
                Views.find(rootView, R.id.text), Views.find(rootView, R.id.tvWire));
    }
}
