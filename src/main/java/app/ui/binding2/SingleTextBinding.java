/*
 * Wraps a single TextView in a public final field set once by the constructor.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;

public final class SingleTextBinding {
    @NonNull
    public final android.widget.TextView text;

    public SingleTextBinding(
            @NonNull android.widget.TextView text
    ) {
        this.text = text;
    }
}
