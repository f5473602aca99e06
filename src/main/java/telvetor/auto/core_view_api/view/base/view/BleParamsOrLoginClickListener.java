/*
 * Routes a click by index: 0 goes to the params fragment's immobilizer toggle handler, and any
 * other value goes to the login fragment's sign-in click handler. The stored fragment must match
 * the branch, or the cast throws ClassCastException.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.view.View;

import ru.renbenia.configurator.ui.auth.view.LoginFragment;

public final class BleParamsOrLoginClickListener implements View.OnClickListener {
    public final int index;
    public final BaseMvpFragment fragment;

    public BleParamsOrLoginClickListener(BaseMvpFragment baseMvpFragment, int index) {
        this.index = index;
        this.fragment = baseMvpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        BaseMvpFragment baseMvpFragment = this.fragment;
        // The clicked view is passed on as-is, and this class keeps no state besides its two final
        // fields.
        switch (index) {
            case 0:
                SettingsBleParamsBaseFragment.onImmobilizerToggleClick((SettingsBleParamsBaseFragment) baseMvpFragment, view);
                return;
            default:
                LoginFragment.onGoogleSignInClick((LoginFragment) baseMvpFragment, view);
                return;
        }
    }
}
