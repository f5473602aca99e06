/*
 * Serves two unrelated callbacks, depending on the object passed in. As a BiConsumer it hands a
 * view and an error to the notifications presenter. As a FragmentResultListener it hands a result
 * to the params fragment's slave-disarm-tag handler.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import io.reactivex.functions.BiConsumer;

import telvetor.auto.core_view_api.view.base.viewmodel.NetNotificationsView;
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleNotificationsBasePresenter;

public final class BleNotificationsResultListener implements FragmentResultListener, BiConsumer {
    public final Object target;

    public BleNotificationsResultListener(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object obj, Object throwable) {
        ((SettingsBleNotificationsBasePresenter) this.target).refreshOnPutError((NetNotificationsView) obj, (Throwable) throwable);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        SettingsBleParamsBaseFragment.handleSlaveDisarmTagResult((SettingsBleParamsBaseFragment) this.target, str, bundle);
    }
}
