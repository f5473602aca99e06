/*
 * Serves three callbacks, each of which casts target to a different type. As a Predicate it
 * delegates to a function. As a range bar listener it updates one temperature label on the
 * autostart settings fragment. As a BiConsumer it has the firmware update presenter send two
 * requests. Only the callback that matches the target's runtime type may be used; any other throws
 * ClassCastException.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.util.Log;

import rangebar.RangeBarView;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.connection.Connection;
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateBasePresenter;
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateInterface;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SettingsBinding;

import ru.renbenia.configurator.R;

public final class FirmwareUpdateListener implements BiConsumer, Predicate, RangeBarView.OnRangeBarChangeListener {
    public final Object target;

    public FirmwareUpdateListener(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // The function's result is cast to Boolean and unboxed; a non-Boolean result throws
        // ClassCastException.
        return (Boolean) ((Function1) this.target).invoke(obj);
    }

    @Override // rangebar.RangeBarView.OnRangeBarChangeListener
    public final void onRangeChanged(RangeBarView rangeBar, int index) {
        // Only valid when target is the autostart parameters fragment; its view binding must
        // already exist.
        BleAutostartParametersFragment bleAutostartParametersFragment = (BleAutostartParametersFragment) this.target;
        int none = BleAutostartParametersFragment.NONE;
        Intrinsics.checkNotNullParameter(bleAutostartParametersFragment, "this$0");
        SettingsBinding settingsBinding = bleAutostartParametersFragment.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // label06 always shows the lower-temperature text with the right thumb's value, whatever
        // its sign, unlike the sliders that switch text at zero.
        settingsBinding.label06.setText(bleAutostartParametersFragment.getString(R.string.fragment_autostart_text_temperature_lower, Float.valueOf(rangeBar.getRightValue())));
    }

    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object obj, Object state) {
        // Only valid when target is the firmware update presenter; the view and connection state
        // arguments are cast but not used further.
        FirmwareBleUpdateBasePresenter firmwareBleUpdateBasePresenter = (FirmwareBleUpdateBasePresenter) this.target;
        FirmwareBleUpdateInterface firmwareBleUpdateInterface = (FirmwareBleUpdateInterface) obj;
        Connection.BleConnectionState bleConnectionState = (Connection.BleConnectionState) state;
        int defaultValue = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(firmwareBleUpdateBasePresenter, "this$0");
        Log.d("FlashUpdate", "Request FW Versions");
        // Both requests are issued on each call, in this order: 1200 first, then 1300.
        firmwareBleUpdateBasePresenter.start(1200);
        firmwareBleUpdateBasePresenter.start(1300);
    }
}
