/*
 * Adapts one stored target to two callbacks. test invokes it as a Kotlin Function1 returning
 * Boolean. onValueSelected treats it as SettingsBleSensorsFragment2 and shows the chosen entry of
 * graduationList9 in graduation9SecondValue.
 */
package telvetor.auto.core_view_api.view.base.view;

import app.ui.binding.SensorSettingsBinding;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import picker.ValuePicker;


public final class GraduationSelectionAdapter implements ValuePicker.OnValueSelectedListener, Predicate {
    public final Object target;

    @Override
    public final boolean test(Object obj) {
        return (Boolean) ((Function1) this.target).invoke(obj);
    }

    public GraduationSelectionAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onValueSelected(ValuePicker picker, int i) {
        SettingsBleSensorsFragment2 fragment = (SettingsBleSensorsFragment2) this.target;
        int initialIndex = SettingsBleSensorsFragment2.initialIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SensorSettingsBinding binding = fragment.binding;
        // Reading binding or graduationList9 before they are assigned throws an
        // uninitialized-property exception naming the field.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String[] graduations = fragment.graduationList9;
        if (graduations == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensorSimpleGraduations9");
            throw null;
        }
        // The index is used as is, so a value outside the array throws
        // ArrayIndexOutOfBoundsException.
        String text = graduations[i];
        binding.graduation9SecondValue.setText(text);
    }
}
