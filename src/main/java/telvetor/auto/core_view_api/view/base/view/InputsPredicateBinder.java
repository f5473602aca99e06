/*
 * Adapter whose target is used either as a settings fragment for fragment results or as a Kotlin
 * function for an RxJava predicate, and each method casts it to the type its role needs.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelImpl;

public final class InputsPredicateBinder implements FragmentResultListener, Predicate {
  public final Object target;

  public InputsPredicateBinder(Object target) {
    this.target = target;
  }

  @Override
  public final void onFragmentResult(String key, Bundle result) {
    SettingsBleNotificationsBaseFragment.Companion.handlePhone2SmsResult(((SettingsBleNotificationsBaseFragment) target), key, result);
  }

  @Override
  public final boolean test(Object email) {
    // The verdict comes entirely from testSettingsDescriptions, which gets the item and the
    // function.
    return InputsViewModelImpl.testSettingsDescriptions(email, ((Function1) target));
  }
}
