/*
 * Computes a Boolean for one websocket state message by combining its coordinate source, the
 * network device stored for its car id and the BLE block device known to the presenter's device
 * manager.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import java.util.concurrent.Callable;

import telvetor.auto.core_communication_api.ble.BleDevice;
import telvetor.auto.core_communication_api.ble.DeviceManager;
import telvetor.auto.core_communication_api.net.model.NetDevice;
import telvetor.auto.core_communication_api.utils.DatabaseUtils;
import telvetor.auto.core_communication_api.ws.model.CoordSrc;
import telvetor.auto.core_communication_api.ws.model.NetWSState;
import telvetor.auto.core_communication_api.ws.model.NetWSStateData;

public final class NetWsStateCallable implements Callable {

    /**
     * The message being evaluated; its car id keys both the database lookup and the BLE lookup.
     */
    public final NetWSState netWsState;

    public final ApproximatePositionBasePresenter presenter;

    public NetWsStateCallable(NetWSState netWSState, ApproximatePositionBasePresenter approximatePositionBasePresenter) {
        this.netWsState = netWSState;
        this.presenter = approximatePositionBasePresenter;
    }

    // True when the position comes from GSM, the device is online and its BLE block does not transmit GPS.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        CoordSrc coordSrc;
        DeviceManager deviceManager;
        NetWSState netWSState = this.netWsState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(netWSState, "$netWsState");
        ApproximatePositionBasePresenter approximatePositionBasePresenter = this.presenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(approximatePositionBasePresenter, "this$0");
        // Missing data gives a null coordinate source, which fails the GSM test, so the result is
        // false.
        NetWSStateData data = netWSState.getData();
        if (data != null) {
            coordSrc = data.getCoordSrc();
        } else {
            coordSrc = null;
        }
        if (coordSrc == CoordSrc.COORD_SRC_GSM) {
            // A car with no stored device, or one without an internet connection, also yields
            // false.
            NetDevice netDevice = DatabaseUtils.INSTANCE.realmGetNetDevice(netWSState.getCarId());
            if (netDevice != null && netDevice.isHasInternetConnection()) {
                deviceManager = approximatePositionBasePresenter.deviceManager;
                // The manager is late-initialized; reaching this point before it is set throws
                // UninitializedPropertyAccessException naming bleDeviceManager.
                if (deviceManager != null) {
                    BleDevice blockBleDeviceByVehicleId = deviceManager.getBlockBleDeviceByVehicleId(netWSState.getCarId());
                    // A missing block counts as not transmitting GPS: a GSM fix for an online car
                    // with no block gives true, while a block with GPS transmit on gives false.
                    return Boolean.valueOf(!(blockBleDeviceByVehicleId != null ? blockBleDeviceByVehicleId.getGpsTransmit() : false));
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bleDeviceManager");
                throw null;
            }
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }
}
