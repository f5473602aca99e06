package telvetor.auto.core_view_api.view.base.view;

import android.util.Log;

import h5.h_2;

import m3.b_2;
import m3.q_2;

import m4.l_2;

import telvetor.auto.core_communication_api.ble.connection.Connection;
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateBasePresenter;
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateInterface;

import n4.o_2;

import app.ui.binding.SettingsBinding;

import ru.renbenia.configurator.R;
import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl;

/**
 * Target type depends on the role: a function for test, an autostart fragment for b, a firmware
 * update presenter for accept.
 */
public final class FirmwareUpdateListener implements b_2, q_2, h_2.b_2 {
    public final Object target;

    public FirmwareUpdateListener(Object obj) {
        this.target = obj;
    }

    @Override // m3.q_2
    public final boolean test(Object obj) {
        return ImmoLearnModelImpl.invokeObserveVinPredicate(obj, (l_2) this.target);
    }

    @Override // h5.h_2.b_2
    public final void b(h_2 rangeBar, int index) {
        BleAutostartParametersFragment bleAutostartParametersFragment = (BleAutostartParametersFragment) this.target;
        int none = BleAutostartParametersFragment.NONE;
        o_2.g(bleAutostartParametersFragment, "this$0");
        SettingsBinding settingsBinding = bleAutostartParametersFragment.binding;
        if (settingsBinding == null) {
            o_2.n("binding");
            throw null;
        }
        // Uses the "lower" temperature text with no sign check, unlike the label04 and label07
        // listeners.
        settingsBinding.label06.setText(bleAutostartParametersFragment.getString(R.string.fragment_autostart_text_temperature_lower, Float.valueOf(rangeBar.getRightValue())));
    }

    @Override // m3.b_2
    public final void accept(Object obj, Object state) {
        // The view and connection state are cast but not used; any state triggers the version
        // request.
        FirmwareBleUpdateBasePresenter firmwareBleUpdateBasePresenter = (FirmwareBleUpdateBasePresenter) this.target;
        FirmwareBleUpdateInterface firmwareBleUpdateInterface = (FirmwareBleUpdateInterface) obj;
        Connection.BleConnectionState bleConnectionState = (Connection.BleConnectionState) state;
        int defaultValue = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
        o_2.g(firmwareBleUpdateBasePresenter, "this$0");
        Log.d("FlashUpdate", "Request FW Versions");
        // Requests 1200 before 1300; both are sent on every call, so repeated states repeat the
        // requests.
        firmwareBleUpdateBasePresenter.start(1200);
        firmwareBleUpdateBasePresenter.start(1300);
    }
}
