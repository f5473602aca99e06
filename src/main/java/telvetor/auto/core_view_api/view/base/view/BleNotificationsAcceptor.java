/*
 * Adapter whose single target object serves either as a settings fragment that receives fragment
 * results or as a presenter that receives an RxJava pair; each method casts target to the type its
 * role needs.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import io.reactivex.functions.BiConsumer;

import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleNotificationsBasePresenter;
import telvetor.auto.core_view_api.view.base.viewmodel.NetNotificationsView;

public final class BleNotificationsAcceptor implements FragmentResultListener, BiConsumer {
  public final Object target;

  public BleNotificationsAcceptor(Object target) {
    this.target = target;
  }

  @Override
  public final void onFragmentResult(String key, Bundle result) {
    // Target must be the fragment here; key and bundle pass through unchanged.
    SettingsBleNotificationsBaseFragment.Companion.handlePhone4CallResult(((SettingsBleNotificationsBaseFragment) target), key, result);
  }

  /**
   * Target must be the presenter; msg is cast to the view and timestamp to the Throwable handed
   * on.
   */
  @Override
  public final void accept(Object msg, Object timestamp) {
    ((SettingsBleNotificationsBasePresenter) target).refreshOnSettingsError(((NetNotificationsView) msg), ((Throwable) timestamp));
  }
}
