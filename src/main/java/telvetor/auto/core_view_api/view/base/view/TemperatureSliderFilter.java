/*
 * Serves two callbacks: a Predicate that delegates to a function, and a range bar listener that
 * updates one temperature label on the autostart parameters fragment. Only the callback that
 * matches the target's runtime type may be used.
 */
package telvetor.auto.core_view_api.view.base.view;

import rangebar.RangeBarView;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SettingsBinding;

import ru.renbenia.configurator.R;

public final class TemperatureSliderFilter implements RangeBarView.OnRangeBarChangeListener, Predicate {
    public final Object target;

    public TemperatureSliderFilter(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // The function's result is cast to Boolean and auto-unboxed; null or non-Boolean results
        // throw.
        return (Boolean) ((Function1) this.target).invoke(obj);
    }

    @Override // rangebar.RangeBarView.OnRangeBarChangeListener
    public final void onRangeChanged(RangeBarView rangeBar, int index) {
        BleAutostartParametersFragment bleAutostartParametersFragment = (BleAutostartParametersFragment) this.target;
        int none = BleAutostartParametersFragment.NONE;
        Intrinsics.checkNotNullParameter(bleAutostartParametersFragment, "this$0");
        float rightValue = rangeBar.getRightValue();
        SettingsBinding settingsBinding = bleAutostartParametersFragment.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // label07 shows the higher-temperature text only for values strictly above zero; 5.0 gives
        // higher, while 0.0 and -3.0 both give the lower text with that value.
        settingsBinding.label07.setText(rightValue > 0.0f ? bleAutostartParametersFragment.getString(R.string.fragment_autostart_text_temperature_higher, Float.valueOf(rightValue)) : bleAutostartParametersFragment.getString(R.string.fragment_autostart_text_temperature_lower, Float.valueOf(rightValue)));
    }
}
