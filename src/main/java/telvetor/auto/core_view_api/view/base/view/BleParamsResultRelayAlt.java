package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

/**
 * Forwards fragment results to the key fob handler; the argument order differs from the interface.
 */
public final class BleParamsResultRelayAlt implements j0_2 {
    public final SettingsBleParamsBaseFragment fragment;

    public BleParamsResultRelayAlt(SettingsBleParamsBaseFragment settingsBleParamsBaseFragment) {
        this.fragment = settingsBleParamsBaseFragment;
    }

    @Override // androidx.fragment.app.j0_2
    public final void c(Bundle bundle, String str) {
        SettingsBleParamsBaseFragment.handleKeyFobResult(this.fragment, str, bundle);
    }
}
