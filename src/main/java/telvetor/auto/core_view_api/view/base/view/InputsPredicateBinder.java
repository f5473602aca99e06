package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

import m3.q_2;

import m4.l_2;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelImpl;

/**
 * The target is the fragment when used for results, or the function when used as a predicate.
 */
public final class InputsPredicateBinder implements j0_2, q_2 {
  public final Object target;

  public InputsPredicateBinder(Object target) {
    this.target = target;
  }

  @Override
  public final void c(Bundle result, String key) {
    SettingsBleNotificationsBaseFragment.handlePhone2SmsResult(((SettingsBleNotificationsBaseFragment) target), key, result);
  }

  @Override
  public final boolean test(Object email) {
    return InputsViewModelImpl.testSettingsDescriptions(email, ((l_2) target));
  }
}
