/*
 * A ViewBinding whose root is the row's TextView itself. bind casts the given view, so a layout
 * with any other root type throws ClassCastException.
 */
package app.ui.binding2;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LogicalItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView text;

    public LogicalItemBinding(
            @NonNull TextView label
    ) {
        this.text = label;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return text;
    }

    @NonNull
    public static LogicalItemBinding bind(@NonNull View rootView) {
        return new LogicalItemBinding((TextView) rootView);
    }
}
