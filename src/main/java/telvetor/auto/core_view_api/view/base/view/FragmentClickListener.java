/*
 * Routes a click by index: 0 goes to the profile personalization fragment's save handler, and any
 * other value goes to the input settings fragment's view click handler. The stored fragment must
 * match the branch, or the cast throws ClassCastException.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.renbenia.configurator.ui.inputs.view.InputSettingsFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        Fragment fragment = this.fragment;
        // The clicked view is passed through, so a handler can tell which view in its layout was
        // pressed.
        switch (index) {
            case 0:
                ProfilePersonalizationBaseFragment.onSaveClicked((ProfilePersonalizationBaseFragment) fragment, view);
                return;
            default:
                InputSettingsFragment.onViewClicked((InputSettingsFragment) fragment, view);
                return;
        }
    }
}
