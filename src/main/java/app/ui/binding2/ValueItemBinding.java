/*
 * A ViewBinding over a LinearLayout row holding two TextViews. bind casts the root, resolves
 * R.id.text1 and R.id.text2 through Views.find, and stores them as text1 and text2 in that order.
 * The layout root is also what getRoot returns.
 */
package app.ui.binding2;

import android.view.View;
import ru.renbenia.configurator.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ValueItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    public ValueItemBinding(
            @NonNull LinearLayout container,
            @NonNull TextView first,
            @NonNull TextView second
    ) {
        this.root = container;
        this.text1 = first;
        this.text2 = second;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ValueItemBinding bind(@NonNull View rootView) {
        return new ValueItemBinding((LinearLayout) rootView,
                Views.find(rootView, R.id.text1), Views.find(rootView, R.id.text2));
    }
}
