/*
 * Fragment result listener that forwards each result for its settings fragment, with key and
 * bundle unchanged, to the Companion's handlePhone3CallResult.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class BleNotificationsResultNotifier implements FragmentResultListener {
  public final SettingsBleNotificationsBaseFragment fragment;

  public BleNotificationsResultNotifier(SettingsBleNotificationsBaseFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The fragment was fixed at construction, and the handler decides how the key and bundle are
   * used.
   */
  @Override
  public final void onFragmentResult(String k, Bundle bundle) {
    SettingsBleNotificationsBaseFragment.Companion.handlePhone3CallResult(this.fragment, k, bundle);
  }
}
