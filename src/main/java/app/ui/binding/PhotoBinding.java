/*
 * Holds the PhotoView and ProgressBar of a FrameLayout-rooted layout, stored as passed to the
 * constructor with no view lookup.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoBinding {

    @NonNull public final PhotoView photo;
    @NonNull public final ProgressBar progress;

    public PhotoBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photo, @NonNull ProgressBar progress) {
        this.photo = photo;
        this.progress = progress;
    }

}
