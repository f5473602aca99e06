package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

import m3.b_2;

import telvetor.auto.core_vehicle_manager_api.SessionProvider;
import telvetor.auto.core_view_api.view.base.viewmodel.BleProSettingsView;
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleProOptionsBasePresenter;

import n4.o_2;

/**
 * Target is a presenter for accept and a SettingsBleProOptionsBaseFragment for c.
 */
public final class ProOptionsResultListener implements j0_2, b_2 {
    public final Object target;

    public ProOptionsResultListener(Object obj) {
        this.target = obj;
    }

    @Override // m3.b_2
    public final void accept(Object obj, Object value) {
        SettingsBleProOptionsBasePresenter settingsBleProOptionsBasePresenter = (SettingsBleProOptionsBasePresenter) this.target;
        // The view and boolean value are ignored; every call only notifies the session provider.
        BleProSettingsView bleProSettingsView = (BleProSettingsView) obj;
        Boolean bool = (Boolean) value;
        int defaultValue = SettingsBleProOptionsBasePresenter.DEFAULT_VALUE;
        o_2.g(settingsBleProOptionsBasePresenter, "this$0");
        SessionProvider sessionProvider = settingsBleProOptionsBasePresenter.sessionProvider;
        // An unset session provider throws instead of being skipped.
        if (sessionProvider != null) {
            sessionProvider.onTokenSet();
        } else {
            o_2.n("sessionProvider");
            throw null;
        }
    }

    @Override // androidx.fragment.app.j0_2
    public final void c(Bundle bundle, String str) {
        SettingsBleProOptionsBaseFragment.handleProOptionsResult((SettingsBleProOptionsBaseFragment) this.target, str, bundle);
    }
}
