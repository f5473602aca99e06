/*
 * On a picker selection, copies the chosen entry of the fragment's graduationList9 into the
 * graduation9Value text of its binding. It differs from GraduationSelectionAdapter, which writes
 * to graduation9SecondValue, only in that target view.
 */
package telvetor.auto.core_view_api.view.base.view;

import app.ui.binding.SensorSettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import picker.ValuePicker;

public final class GraduationSelectionListener implements ValuePicker.OnValueSelectedListener {
    public final SettingsBleSensorsFragment2 fragment;

    public GraduationSelectionListener(SettingsBleSensorsFragment2 settingsBleSensorsFragment2) {
        this.fragment = settingsBleSensorsFragment2;
    }

    @Override
    public final void onValueSelected(ValuePicker picker, int i) {
        int initialIndex = SettingsBleSensorsFragment2.initialIndex;
        SettingsBleSensorsFragment2 fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SensorSettingsBinding binding = fragment.binding;
        // Both fields must be set before the picker fires, or an uninitialized-property exception
        // is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String[] graduations = fragment.graduationList9;
        if (graduations == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensorSimpleGraduations9");
            throw null;
        }
        // i indexes the array directly, for example i = 0 shows the first label.
        String text = graduations[i];
        binding.graduation9Value.setText(text);
    }
}
