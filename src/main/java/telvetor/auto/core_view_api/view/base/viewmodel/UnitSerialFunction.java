package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.BleDevice;

/**
 * The serial number of the unit.
 */
public final class UnitSerialFunction implements Function1 {
    public final FirmwareBleUpdateBasePresenter presenter;

    public UnitSerialFunction(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The input is a BleDevice, not a vehicle id. Emits the serial once; a null serial makes
        // just throw.
        return Observable.just(((BleDevice) obj).getSerial());
    }
}
