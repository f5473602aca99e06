package telvetor.auto.core_view_api.view.base.view;

import h5.h_2;

import m3.q_2;

import m4.l_2;

import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBasePresenter;

import n4.o_2;

import app.ui.binding.SettingsBinding;

import ru.renbenia.configurator.R;

/**
 * One object serves as both predicate and slider listener; target must be a function for test and
 * a BleAutostartParametersFragment for b.
 */
public final class TemperatureSliderFilter implements h_2.b_2, q_2 {
    public final Object target;

    public TemperatureSliderFilter(Object obj) {
        this.target = obj;
    }

    @Override // m3.q_2
    public final boolean test(Object obj) {
        return SettingsBasePresenter.invokePredicate(obj, (l_2) this.target);
    }

    @Override // h5.h_2.b_2
    public final void b(h_2 rangeBar, int index) {
        BleAutostartParametersFragment bleAutostartParametersFragment = (BleAutostartParametersFragment) this.target;
        int none = BleAutostartParametersFragment.NONE;
        o_2.g(bleAutostartParametersFragment, "this$0");
        float rightValue = rangeBar.getRightValue();
        SettingsBinding settingsBinding = bleAutostartParametersFragment.binding;
        if (settingsBinding == null) {
            o_2.n("binding");
            throw null;
        }
        // Same sign rule as label04 but writes label07: a value of exactly 0.0 shows the "lower"
        // text.
        settingsBinding.label07.setText(rightValue > 0.0f ? bleAutostartParametersFragment.getString(R.string.fragment_autostart_text_temperature_higher, Float.valueOf(rightValue)) : bleAutostartParametersFragment.getString(R.string.fragment_autostart_text_temperature_lower, Float.valueOf(rightValue)));
    }
}
