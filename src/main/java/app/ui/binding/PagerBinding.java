/*
 * Holds the ViewPager2 and ProgressBar of a FrameLayout-rooted layout, stored as given by the
 * constructor with no view lookup.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding {

    @NonNull public final ViewPager2 pager;
    @NonNull public final ProgressBar progress;

    public PagerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager, @NonNull ProgressBar progress) {
        this.pager = pager;
        this.progress = progress;
    }

}
