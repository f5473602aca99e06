package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.BleDevice;
import telvetor.auto.core_utils.data.RealmUtils;

/**
 * Stores the presenter's GPS transmit flag on the vehicle's block device, as the gpsTransmitTask restartable does.
 */
public final class GpsTransmitStoreFunction implements Function1 {
    public final SettingsBleProOptionsBasePresenter presenter;

    public GpsTransmitStoreFunction(SettingsBleProOptionsBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object vehicleId) {
        BleDevice device = presenter.bleDeviceManager.getBlockBleDeviceByVehicleId((Long) vehicleId);
        // With no block device nothing is written, and the result is still true.
        if (device != null) {
            device.setGpsTransmit(presenter.getGpsTransmit());
            // Runs after the flag is set on the device, so the model is persisted with the new
            // flag.
            RealmUtils.INSTANCE.realmInsertOrUpdate(device.getModel());
        }
        return true;
    }
}
