package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

/**
 * Routes the fragment result for phone 3 calls to the fragment.
 */
public final class BleNotificationsResultNotifier implements j0_2 {
  public final SettingsBleNotificationsBaseFragment fragment;

  public BleNotificationsResultNotifier(SettingsBleNotificationsBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void c(Bundle bundle, String k) {
    SettingsBleNotificationsBaseFragment.handlePhone3CallResult(this.fragment, k, bundle);
  }
}
