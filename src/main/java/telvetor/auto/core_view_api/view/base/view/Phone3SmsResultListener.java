package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.j0_2;

import m3.q_2;

import m4.l_2;

import n4.o_2;

/**
 * The single target field serves both interfaces, so which cast is valid depends on how the
 * instance was built: a fragment for results, a function for filtering.
 */
public final class Phone3SmsResultListener implements j0_2, q_2 {
    public final Object target;

    public Phone3SmsResultListener(Object obj) {
        this.target = obj;
    }

    @Override // androidx.fragment.app.j0_2
    public final void c(Bundle bundle, String str) {
        SettingsBleNotificationsBaseFragment.handlePhone3SmsResult((SettingsBleNotificationsBaseFragment) this.target, str, bundle);
    }

    @Override // m3.q_2
    public final boolean test(Object obj) {
        // Throws ClassCastException if this instance was built around a fragment rather than a
        // function.
        l_2 function = (l_2) this.target;
        o_2.g(function, "$tmp0");
        return ((Boolean) function.invoke(obj)).booleanValue();
    }
}
