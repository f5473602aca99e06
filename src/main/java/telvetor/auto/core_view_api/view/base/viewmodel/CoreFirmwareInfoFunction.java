package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.BleDevice;
import telvetor.auto.core_communication_api.ble.model.FwCoreInfo;

/**
 * Core firmware version of the vehicle's block unit (reply to 178).
 */
public final class CoreFirmwareInfoFunction implements Function1 {
    public final FirmwareBleUpdateBasePresenter presenter;

    public CoreFirmwareInfoFunction(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object vehicleId) {
        BleDevice device = presenter.getBleDeviceManager().getBlockBleDeviceByVehicleId((Long) vehicleId);
        // Same rule as CanFirmwareInfoFunction: a Long vehicle id goes in, and the vehicle gets an
        // empty Observable when it has no block unit.
        return device != null ? device.observe(FwCoreInfo.class) : Observable.empty();
    }
}
