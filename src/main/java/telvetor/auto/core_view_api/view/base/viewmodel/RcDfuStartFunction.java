package telvetor.auto.core_view_api.view.base.viewmodel;

import android.content.Context;
import android.net.Uri;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import ru.renbenia.configurator.R;

import telvetor.auto.core_communication_api.ble.BleDevice;

/**
 * Starts the DFU update of the vehicle's remote with the downloaded file (restartable 200) and
 * gives the remote's title.
 */
public final class RcDfuStartFunction implements Function1 {
    public final FirmwareBleUpdateBasePresenter presenter;

    public RcDfuStartFunction(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The input pair is (Context, Uri of the downloaded file), in that order.
        Pair pair = (Pair) obj;
        Context context = (Context) pair.getFirst();
        // The remote is found by the current vehicle id, not by anything in the input.
        BleDevice device = presenter.getBleDeviceManager().getRcBleDeviceByVehicleId(presenter.getVehicleManager().getCurrentVehicleId());
        // A missing remote or missing MAC still starts the service, with an empty address.
        String address = device != null && device.getMacAddress() != null ? device.getMacAddress() : "";
        FirmwareBleUpdateBasePresenter.Companion.startDfuService(context, presenter.getDfuService(), (Uri) pair.getSecond(), address);
        // The title is returned only after the DFU service start call has returned.
        return context.getString(R.string.fragment_firmware_ble_update_rc_title);
    }
}
