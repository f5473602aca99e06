package telvetor.auto.core_view_api.view.base.view;

import h5.h_2;

import n4.o_2;

import app.ui.binding.SettingsBinding;

import ru.renbenia.configurator.R;

/**
 * Writes the right thumb value into label10, always using the "lower" wording whatever the sign.
 */
public final class VoltageSliderListener implements h_2.b_2 {
    public final BleAutostartParametersFragment fragment;

    public VoltageSliderListener(BleAutostartParametersFragment bleAutostartParametersFragment) {
        this.fragment = bleAutostartParametersFragment;
    }

    @Override // h5.h_2.b_2
    public final void b(h_2 rangeBar, int index) {
        int none = BleAutostartParametersFragment.NONE;
        BleAutostartParametersFragment bleAutostartParametersFragment = this.fragment;
        o_2.g(bleAutostartParametersFragment, "this$0");
        SettingsBinding settingsBinding = bleAutostartParametersFragment.binding;
        if (settingsBinding == null) {
            o_2.n("binding");
            throw null;
        }
        // Unlike the temperature listeners there is no sign check, so negative and positive values
        // share one text.
        settingsBinding.label10.setText(bleAutostartParametersFragment.getString(R.string.fragment_autostart_text_voltage_lower, Float.valueOf(rangeBar.getRightValue())));
    }
}
