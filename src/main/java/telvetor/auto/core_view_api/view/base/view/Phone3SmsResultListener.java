/*
 * Serves two callbacks depending on target: a fragment result goes to the notifications fragment's
 * phone-3 SMS handler through its Companion, and a Predicate test delegates to a function.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class Phone3SmsResultListener implements FragmentResultListener, Predicate {
    public final Object target;

    public Phone3SmsResultListener(Object obj) {
        this.target = obj;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Only valid when target is the notifications fragment; the key and bundle pass through
        // unchanged.
        SettingsBleNotificationsBaseFragment.Companion.handlePhone3SmsResult((SettingsBleNotificationsBaseFragment) this.target, str, bundle);
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        Function1 function = (Function1) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Only valid when target is a function; its result must be a Boolean, and a null result
        // fails when it is unboxed.
        return ((Boolean) function.invoke(obj)).booleanValue();
    }
}
