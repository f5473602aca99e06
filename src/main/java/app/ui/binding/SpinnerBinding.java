/*
 * Holds a floating action button, a LinearLayout container and a settings spinner from a
 * FrameLayout-rooted layout, each stored exactly as passed to the constructor, which does no
 * lookup.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telvetor.auto.core_view_api.view.base.view.SettingsBleSpinner;

public final class SpinnerBinding {

    @NonNull public final FloatingActionButton fab;
    @NonNull public final LinearLayout container;
    @NonNull public final SettingsBleSpinner spinner;

    /**
     * Each parameter has a distinct type, so the arguments cannot be swapped without a compile
     * error.
     */
    public SpinnerBinding(@NonNull FrameLayout rootView,
                          @NonNull FloatingActionButton fab,
                          @NonNull LinearLayout container,
                          @NonNull SettingsBleSpinner spinner) {
        this.fab = fab;
        this.container = container;
        this.spinner = spinner;
    }

}
