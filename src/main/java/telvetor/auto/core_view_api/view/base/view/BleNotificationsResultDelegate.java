/*
 * Fragment result listener that forwards each result for its settings fragment, with key and
 * bundle unchanged, to the Companion's handlePhone1SmsResult.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class BleNotificationsResultDelegate implements FragmentResultListener {
  public final SettingsBleNotificationsBaseFragment fragment;

  public BleNotificationsResultDelegate(SettingsBleNotificationsBaseFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The fragment was fixed at construction, and the handler decides how the key and bundle are
   * used.
   */
  @Override
  public final void onFragmentResult(String key, Bundle result) {
    SettingsBleNotificationsBaseFragment.Companion.handlePhone1SmsResult(this.fragment, key, result);
  }
}
