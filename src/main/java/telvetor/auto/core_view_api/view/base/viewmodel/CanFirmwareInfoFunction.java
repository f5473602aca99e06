package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.BleDevice;
import telvetor.auto.core_communication_api.ble.model.FwCanInfo;

/**
 * The CAN firmware versions the unit of the chosen vehicle reports; nothing when the vehicle has no unit.
 */
public final class CanFirmwareInfoFunction implements Function1 {
    public final FirmwareBleUpdateBasePresenter presenter;

    public CanFirmwareInfoFunction(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Long vehicle id. Any other type throws ClassCastException.
        BleDevice device = presenter.getBleDeviceManager().getBlockBleDeviceByVehicleId((Long) obj);
        // A vehicle without a block unit gives an Observable that completes with no items, rather
        // than an error.
        return device == null ? Observable.empty() : device.observe(FwCanInfo.class);
    }
}
