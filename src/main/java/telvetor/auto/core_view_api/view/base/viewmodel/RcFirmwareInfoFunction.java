package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.BleDevice;
import telvetor.auto.core_communication_api.ble.model.FwRCInfo;

/**
 * Application and bootloader versions of the vehicle's remote (reply to 191).
 */
public final class RcFirmwareInfoFunction implements Function1 {
    public final FirmwareBleUpdateBasePresenter presenter;

    public RcFirmwareInfoFunction(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object vehicleId) {
        BleDevice device = presenter.getBleDeviceManager().getRcBleDeviceByVehicleId((Long) vehicleId);
        // Looks up the remote, not the block device; no remote gives an empty stream that
        // completes at once.
        return device != null ? device.observe(FwRCInfo.class) : Observable.empty();
    }
}
