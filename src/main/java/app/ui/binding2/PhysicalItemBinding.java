/*
 * A ViewBinding over a single TextView that is both the stored text field and the root; bind only
 * casts the view it is given.
 */
package app.ui.binding2;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class PhysicalItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView text;

    public PhysicalItemBinding(
            @NonNull TextView text
    ) {
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return text;
    }

    @NonNull
    public static PhysicalItemBinding bind(@NonNull View rootView) {
        return new PhysicalItemBinding((TextView) rootView);
    }
}
