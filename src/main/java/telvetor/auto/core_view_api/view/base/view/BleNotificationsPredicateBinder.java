package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

import m3.q_2;

import m4.l_2;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelImpl;

/**
 * The dialog field holds either a fragment or a function, depending on whether it is used as a
 * result listener or as a predicate.
 */
public final class BleNotificationsPredicateBinder implements j0_2, q_2 {
  public final Object dialog;

  public BleNotificationsPredicateBinder(Object dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void c(Bundle bundle, String k) {
    SettingsBleNotificationsBaseFragment.handlePhone2CallResult(((SettingsBleNotificationsBaseFragment) dialog), k, bundle);
  }

  @Override
  public final boolean test(Object email) {
    return InputsViewModelImpl.testWireSettings(email, ((l_2) dialog));
  }
}
