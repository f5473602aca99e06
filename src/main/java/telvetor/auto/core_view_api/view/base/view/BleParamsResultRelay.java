/*
 * Passes each fragment result it receives, with its request key and bundle, to the params
 * fragment's immobilizer result handler.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Holds only the fragment; the key this listener is registered under is chosen wherever it is
 * registered.
 */
public final class BleParamsResultRelay implements FragmentResultListener {
    public final SettingsBleParamsBaseFragment fragment;

    public BleParamsResultRelay(SettingsBleParamsBaseFragment settingsBleParamsBaseFragment) {
        this.fragment = settingsBleParamsBaseFragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        SettingsBleParamsBaseFragment.handleImmobilizerResult(this.fragment, str, bundle);
    }
}
