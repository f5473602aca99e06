package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

import m3.b_2;

import telvetor.auto.core_view_api.view.base.viewmodel.NetNotificationsView;
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleNotificationsBasePresenter;

/**
 * Target is a presenter when used as a consumer and a SettingsBleParamsBaseFragment when used as a
 * result listener; a mismatched use fails the cast.
 */
public final class BleNotificationsResultListener implements j0_2, b_2 {
    public final Object target;

    public BleNotificationsResultListener(Object obj) {
        this.target = obj;
    }

    @Override // m3.b_2
    public final void accept(Object obj, Object throwable) {
        SettingsBleNotificationsBasePresenter.refreshOnPutError((SettingsBleNotificationsBasePresenter) this.target, (NetNotificationsView) obj, (Throwable) throwable);
    }

    @Override // androidx.fragment.app.j0_2
    public final void c(Bundle bundle, String str) {
        SettingsBleParamsBaseFragment.handleSlaveDisarmTagResult((SettingsBleParamsBaseFragment) this.target, str, bundle);
    }
}
