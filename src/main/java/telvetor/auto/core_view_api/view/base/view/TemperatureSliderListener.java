/*
 * Updates one temperature label on the autostart parameters fragment each time its range bar
 * changes, and chooses the higher or lower wording by the right thumb's value.
 */
package telvetor.auto.core_view_api.view.base.view;

import rangebar.RangeBarView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SettingsBinding;

import ru.renbenia.configurator.R;

public final class TemperatureSliderListener implements RangeBarView.OnRangeBarChangeListener {
    public final BleAutostartParametersFragment fragment;

    public TemperatureSliderListener(BleAutostartParametersFragment bleAutostartParametersFragment) {
        this.fragment = bleAutostartParametersFragment;
    }

    @Override // rangebar.RangeBarView.OnRangeBarChangeListener
    public final void onRangeChanged(RangeBarView rangeBar, int index) {
        int none = BleAutostartParametersFragment.NONE;
        BleAutostartParametersFragment bleAutostartParametersFragment = this.fragment;
        Intrinsics.checkNotNullParameter(bleAutostartParametersFragment, "this$0");
        // Only the right thumb's value is read; the index argument is not used.
        float rightValue = rangeBar.getRightValue();
        SettingsBinding settingsBinding = bleAutostartParametersFragment.binding;
        // The binding must exist when the bar moves; otherwise
        // UninitializedPropertyAccessException is thrown and the label is left as it was.
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // label04 gets the higher text only above zero; 2.5 gives higher, while 0.0 and -1.0 use
        // the lower text.
        settingsBinding.label04.setText(rightValue > 0.0f ? bleAutostartParametersFragment.getString(R.string.fragment_autostart_text_temperature_higher, Float.valueOf(rightValue)) : bleAutostartParametersFragment.getString(R.string.fragment_autostart_text_temperature_lower, Float.valueOf(rightValue)));
    }
}
