/*
 * Serves two callbacks depending on target. As a BiConsumer on the pro-options presenter, it
 * ignores its view and Boolean arguments and signals the session provider. As a
 * FragmentResultListener on the pro-options fragment, it forwards the result. The wrong target
 * type throws ClassCastException.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import io.reactivex.functions.BiConsumer;

import telvetor.auto.core_vehicle_manager_api.SessionProvider;
import telvetor.auto.core_view_api.view.base.viewmodel.BleProSettingsView;
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleProOptionsBasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ProOptionsResultListener implements FragmentResultListener, BiConsumer {
    public final Object target;

    public ProOptionsResultListener(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object obj, Object value) {
        SettingsBleProOptionsBasePresenter settingsBleProOptionsBasePresenter = (SettingsBleProOptionsBasePresenter) this.target;
        BleProSettingsView bleProSettingsView = (BleProSettingsView) obj;
        // The view and the Boolean are cast, which checks their types, but neither value affects
        // what happens next.
        Boolean bool = (Boolean) value;
        int defaultValue = SettingsBleProOptionsBasePresenter.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(settingsBleProOptionsBasePresenter, "this$0");
        SessionProvider sessionProvider = settingsBleProOptionsBasePresenter.sessionProvider;
        // sessionProvider must be set before this callback runs; a null value throws
        // UninitializedPropertyAccessException instead of skipping the call.
        if (sessionProvider != null) {
            sessionProvider.onTokenSet();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionProvider");
            throw null;
        }
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // The key and bundle pass through unchanged to the fragment's static handler.
        SettingsBleProOptionsBaseFragment.handleProOptionsResult((SettingsBleProOptionsBaseFragment) this.target, str, bundle);
    }
}
