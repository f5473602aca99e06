package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.BleDevice;

/**
 * The pair (device found, GPS transmit on) for the vehicle, as the gpsStateTask restartable emits it.
 */
public final class GpsTransmitStateFunction implements Function1 {
    public final SettingsBleProOptionsBasePresenter presenter;

    public GpsTransmitStateFunction(SettingsBleProOptionsBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object vehicleId) {
        // The id must be a Long; an Integer here throws ClassCastException.
        BleDevice device = presenter.bleDeviceManager.getBlockBleDeviceByVehicleId((Long) vehicleId);
        // No block device gives (false, false); the flag is read only when the device exists.
        // Emits once and completes.
        return Observable.just(new Pair<>(device != null, device != null && device.getGpsTransmit()));
    }
}
