/*
 * Passes the firmware info in the second argument to the update view in the first through
 * setDeviceBle.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import telvetor.auto.core_communication_api.ble.model.FwM2M3X1X2Info;

public final class FirmwareInfoConsumer implements io.reactivex.functions.BiConsumer {
    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object first, Object second) {
        FirmwareBleUpdateInterface firmwareBleUpdateInterface = (FirmwareBleUpdateInterface) first;
        FwM2M3X1X2Info fwM2M3X1X2Info = (FwM2M3X1X2Info) second;
        int initMarker = FirmwareBleUpdateBasePresenter.INIT_MARKER;
        // The info must be non-null; a null value fails this check before the view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fwM2M3X1X2Info, "fwBluetoothInfo");
        firmwareBleUpdateInterface.setDeviceBle(fwM2M3X1X2Info);
    }
}
