package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

/**
 * Routes the fragment result for phone 1 SMS to the fragment.
 */
public final class BleNotificationsResultDelegate implements j0_2 {
  public final SettingsBleNotificationsBaseFragment fragment;

  public BleNotificationsResultDelegate(SettingsBleNotificationsBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void c(Bundle result, String key) {
    SettingsBleNotificationsBaseFragment.handlePhone1SmsResult(this.fragment, key, result);
  }
}
