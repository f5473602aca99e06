/*
 * Adapter whose dialog field is used either as a settings fragment for fragment results or as a
 * Kotlin function for an RxJava predicate, and each method casts it to the type its role needs.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelImpl;

public final class BleNotificationsPredicateBinder implements FragmentResultListener, Predicate {
  public final Object dialog;

  public BleNotificationsPredicateBinder(Object dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onFragmentResult(String k, Bundle bundle) {
    SettingsBleNotificationsBaseFragment.Companion.handlePhone2CallResult(((SettingsBleNotificationsBaseFragment) dialog), k, bundle);
  }

  @Override
  public final boolean test(Object email) {
    // The verdict comes entirely from testWireSettings, which gets the item and the function.
    return InputsViewModelImpl.testWireSettings(email, ((Function1) dialog));
  }
}
