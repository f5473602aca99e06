package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

/**
 * Forwards fragment results to the immobilizer handler, passing the request key before the bundle.
 */
public final class BleParamsResultRelay implements j0_2 {
    public final SettingsBleParamsBaseFragment fragment;

    public BleParamsResultRelay(SettingsBleParamsBaseFragment settingsBleParamsBaseFragment) {
        this.fragment = settingsBleParamsBaseFragment;
    }

    @Override // androidx.fragment.app.j0_2
    public final void c(Bundle bundle, String str) {
        SettingsBleParamsBaseFragment.handleImmobilizerResult(this.fragment, str, bundle);
    }
}
