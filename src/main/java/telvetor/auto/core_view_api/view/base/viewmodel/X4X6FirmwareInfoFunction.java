package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.BleDevice;
import telvetor.auto.core_communication_api.ble.model.FwX4X6Info;

/**
 * BLE firmware version of an X4/X6 block unit (reply to 191).
 */
public final class X4X6FirmwareInfoFunction implements Function1 {
    public final FirmwareBleUpdateBasePresenter presenter;

    public X4X6FirmwareInfoFunction(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object vehicleId) {
        BleDevice device = presenter.getBleDeviceManager().getBlockBleDeviceByVehicleId((Long) vehicleId);
        // Without a block device the stream completes at once with no items; with one, it relays
        // the device's FwX4X6Info.
        return device != null ? device.observe(FwX4X6Info.class) : Observable.empty();
    }
}
