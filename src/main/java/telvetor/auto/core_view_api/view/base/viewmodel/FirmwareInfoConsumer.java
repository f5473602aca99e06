package telvetor.auto.core_view_api.view.base.viewmodel;

import telvetor.auto.core_communication_api.ble.model.FwM2M3X1X2Info;

/**
 * Passes the firmware info to the view; a null info throws before the view is called.
 */
public final class FirmwareInfoConsumer implements m3.b_2 {
    @Override // m3.b_2
    public final void accept(Object first, Object second) {
        FirmwareBleUpdateInterface firmwareBleUpdateInterface = (FirmwareBleUpdateInterface) first;
        FwM2M3X1X2Info fwM2M3X1X2Info = (FwM2M3X1X2Info) second;
        int initMarker = FirmwareBleUpdateBasePresenter.INIT_MARKER;
        n4.o_2.f(fwM2M3X1X2Info, "fwBluetoothInfo");
        firmwareBleUpdateInterface.setDeviceBle(fwM2M3X1X2Info);
    }
}
