package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

import m3.b_2;

import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleNotificationsBasePresenter;
import telvetor.auto.core_view_api.view.base.viewmodel.NetNotificationsView;

/**
 * The target is either the fragment, for results, or the presenter, for errors, matching the
 * method called.
 */
public final class BleNotificationsAcceptor implements j0_2, b_2 {
  public final Object target;

  public BleNotificationsAcceptor(Object target) {
    this.target = target;
  }

  @Override
  public final void c(Bundle result, String key) {
    SettingsBleNotificationsBaseFragment.handlePhone4CallResult(((SettingsBleNotificationsBaseFragment) target), key, result);
  }

  @Override
  public final void accept(Object msg, Object timestamp) {
    // The arguments are the view and the error, despite the parameter names.
    SettingsBleNotificationsBasePresenter.refreshOnSettingsError(((SettingsBleNotificationsBasePresenter) target), ((NetNotificationsView) msg), ((Throwable) timestamp));
  }
}
