/*
 * Serves three callbacks, each of which casts target to a different type. An activity result goes
 * to the login fragment's login result handler. A range change shows the matching entry from the
 * sensors fragment's graduation list. A Predicate test delegates to a function. Only the callback
 * that matches the target's runtime type may be used; any other throws ClassCastException.
 */
package telvetor.auto.core_view_api.view.base.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.binding.SensorSettingsBinding;

import rangebar.RangeBarView;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleProOptionsBasePresenter;

import kotlin.jvm.internal.Intrinsics;

import ru.renbenia.configurator.ui.auth.view.LoginFragment;

public final class SensorRangeListener1 implements RangeBarView.OnRangeBarChangeListener, Predicate, ActivityResultCallback {
    public final Object target;

    public SensorRangeListener1(Object obj) {
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result is cast to ActivityResult, so the launcher this callback is registered with
        // must deliver that type.
        LoginFragment.onGoogleLoginResult((LoginFragment) this.target, (ActivityResult) obj);
    }

    @Override // rangebar.RangeBarView.OnRangeBarChangeListener
    public final void onRangeChanged(RangeBarView rangeBar, int index) {
        // Only valid when target is the sensors fragment; both its binding and its graduation list
        // must be set.
        SettingsBleSensorsFragment2 settingsBleSensorsFragment2 = (SettingsBleSensorsFragment2) this.target;
        int initialIndex = SettingsBleSensorsFragment2.initialIndex;
        Intrinsics.checkNotNullParameter(settingsBleSensorsFragment2, "this$0");
        SensorSettingsBinding sensorSettingsBinding = settingsBleSensorsFragment2.binding;
        if (sensorSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String[] strArr = settingsBleSensorsFragment2.graduationList8;
        if (strArr != null) {
            // The range bar index is used directly as the array position; an index at or past the
            // list length throws ArrayIndexOutOfBoundsException, so the bar's step count must not
            // exceed the list.
            sensorSettingsBinding.valueText.setText(strArr[index]);
        } else {
            // Thrown when graduationList8 is null, before any text is set.
            Intrinsics.throwUninitializedPropertyAccessException("sensorSimpleGraduations8");
            throw null;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        Function1 function = (Function1) this.target;
        int defaultValue = SettingsBleProOptionsBasePresenter.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Only valid when target is a function; its result must be a non-null Boolean.
        return ((Boolean) function.invoke(obj)).booleanValue();
    }
}
