/*
 * Updates one voltage label on the autostart parameters fragment with the right thumb's value each
 * time its range bar changes.
 */
package telvetor.auto.core_view_api.view.base.view;

import rangebar.RangeBarView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SettingsBinding;

import ru.renbenia.configurator.R;

public final class VoltageSliderListener implements RangeBarView.OnRangeBarChangeListener {
    public final BleAutostartParametersFragment fragment;

    public VoltageSliderListener(BleAutostartParametersFragment bleAutostartParametersFragment) {
        this.fragment = bleAutostartParametersFragment;
    }

    @Override // rangebar.RangeBarView.OnRangeBarChangeListener
    public final void onRangeChanged(RangeBarView rangeBar, int index) {
        int none = BleAutostartParametersFragment.NONE;
        BleAutostartParametersFragment bleAutostartParametersFragment = this.fragment;
        Intrinsics.checkNotNullParameter(bleAutostartParametersFragment, "this$0");
        SettingsBinding settingsBinding = bleAutostartParametersFragment.binding;
        // The binding must exist when the bar moves; otherwise
        // UninitializedPropertyAccessException is thrown.
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // label10 always uses the lower-voltage wording, with the right thumb's float value as its
        // format argument; the index argument is not used.
        settingsBinding.label10.setText(bleAutostartParametersFragment.getString(R.string.fragment_autostart_text_voltage_lower, Float.valueOf(rangeBar.getRightValue())));
    }
}
