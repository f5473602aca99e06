/*
 * Wraps one FrameLayout in a public final field set by the constructor.
 */
package app.ui.binding2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameBinding {
    @NonNull
    public final FrameLayout frame;

    public FrameBinding(
            @NonNull FrameLayout frameLayout
    ) {
        this.frame = frameLayout;
    }
}
