package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.BleDevice;

/**
 * The unit of the chosen vehicle, kept by the presenter; nothing when the vehicle has no unit.
 */
public final class VehicleUnitFunction implements Function1 {
    public final FirmwareBleUpdateBasePresenter presenter;

    public VehicleUnitFunction(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        BleDevice device = presenter.getBleDeviceManager().getBlockBleDeviceByVehicleId((Long) obj);
        // Stored even when null, so a vehicle without a unit clears the one kept before.
        presenter.bleDevice = device;
        // An empty stream completes with no item, so the steps after it never run.
        return device == null ? Observable.empty() : Observable.just(device);
    }
}
