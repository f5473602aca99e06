/*
 * Serves three callback roles from one stored target, and each method casts that target to a
 * different type. test invokes it as a Kotlin Function1 returning Boolean, and onFragmentResult
 * forwards to PasswordResetFragment. onValueSelected shows a graduation label in a
 * SettingsBleSensorsFragment2 binding. Only the method matching the target's real type runs
 * without a ClassCastException.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.ui.binding.SensorSettingsBinding;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import picker.ValuePicker;

import ru.renbenia.configurator.ui.auth.view.PasswordResetFragment;

public final class GraduationCallbackAdapter implements ValuePicker.OnValueSelectedListener, FragmentResultListener, Predicate {
    public final Object target;

    @Override
    public final boolean test(Object obj) {
        // A null result from the function would throw while unboxing to boolean.
        return (Boolean) ((Function1) this.target).invoke(obj);
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        PasswordResetFragment.handleFragmentResult((PasswordResetFragment) this.target, str, bundle);
    }

    public GraduationCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onValueSelected(ValuePicker picker, int i) {
        SettingsBleSensorsFragment2 fragment = (SettingsBleSensorsFragment2) this.target;
        int initialIndex = SettingsBleSensorsFragment2.initialIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SensorSettingsBinding binding = fragment.binding;
        // binding and graduationList8 are uninitialized-property-checked fields, so reading either
        // before it is assigned throws with the field name instead of a plain null pointer.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String[] graduations = fragment.graduationList8;
        if (graduations == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensorSimpleGraduations8");
            throw null;
        }
        // The picker index selects the label directly. For example, i = 2 on a four-entry list
        // shows its third entry, and an index past the end throws.
        String text = graduations[i];
        binding.graduation8Value.setText(text);
    }
}
