package telvetor.auto.core_view_api.view.base.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.a_2;

import app.ui.binding.SensorSettingsBinding;

import h5.h_2;

import m3.q_2;

import m4.l_2;

import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleProOptionsBasePresenter;

import n4.o_2;

import ru.renbenia.configurator.ui.auth.view.LoginFragment;

/**
 * Target role varies: LoginFragment for activity results, sensors fragment for the slider,
 * function for test.
 */
public final class SensorRangeListener1 implements h_2.b_2, q_2, a_2 {
    public final Object target;

    public SensorRangeListener1(Object obj) {
        this.target = obj;
    }

    @Override // androidx.activity.result.a_2
    public final void a(Object obj) {
        LoginFragment.onGoogleLoginResult((LoginFragment) this.target, (ActivityResult) obj);
    }

    @Override // h5.h_2.b_2
    public final void b(h_2 rangeBar, int index) {
        SettingsBleSensorsFragment2 settingsBleSensorsFragment2 = (SettingsBleSensorsFragment2) this.target;
        int initialIndex = SettingsBleSensorsFragment2.initialIndex;
        o_2.g(settingsBleSensorsFragment2, "this$0");
        SensorSettingsBinding sensorSettingsBinding = settingsBleSensorsFragment2.binding;
        if (sensorSettingsBinding == null) {
            o_2.n("binding");
            throw null;
        }
        // The slider index is used directly as an array index, so the pin count must not exceed
        // the length of graduationList8.
        String[] strArr = settingsBleSensorsFragment2.graduationList8;
        if (strArr != null) {
            sensorSettingsBinding.valueText.setText(strArr[index]);
        } else {
            // The message names sensorSimpleGraduations8, not the field name.
            o_2.n("sensorSimpleGraduations8");
            throw null;
        }
    }

    @Override // m3.q_2
    public final boolean test(Object obj) {
        // Throws ClassCastException unless this instance was built around a function.
        l_2 function = (l_2) this.target;
        int defaultValue = SettingsBleProOptionsBasePresenter.DEFAULT_VALUE;
        o_2.g(function, "$tmp0");
        return ((Boolean) function.invoke(obj)).booleanValue();
    }
}
