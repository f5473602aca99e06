package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.BleDevice;
import telvetor.auto.core_communication_api.ble.model.FwM2M3X1X2Info;

/**
 * BLE firmware version of an M2/M3/X1/X2 block unit (reply to 191).
 */
public final class M2M3X1X2FirmwareInfoFunction implements Function1 {
    public final FirmwareBleUpdateBasePresenter presenter;

    public M2M3X1X2FirmwareInfoFunction(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object vehicleId) {
        // The id must be a Long, as the device lookup takes one.
        BleDevice device = presenter.getBleDeviceManager().getBlockBleDeviceByVehicleId((Long) vehicleId);
        // Without a block device the stream completes at once with no items, so a flatMap over it
        // adds nothing.
        return device != null ? device.observe(FwM2M3X1X2Info.class) : Observable.empty();
    }
}
