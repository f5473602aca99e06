/*
 * Passes each fragment result it receives, with its request key and bundle, to the params
 * fragment's key fob result handler.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Holds only the fragment; the key this listener is registered under is chosen wherever it is
 * registered.
 */
public final class BleParamsResultRelayAlt implements FragmentResultListener {
    public final SettingsBleParamsBaseFragment fragment;

    public BleParamsResultRelayAlt(SettingsBleParamsBaseFragment settingsBleParamsBaseFragment) {
        this.fragment = settingsBleParamsBaseFragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        SettingsBleParamsBaseFragment.handleKeyFobResult(this.fragment, str, bundle);
    }
}
