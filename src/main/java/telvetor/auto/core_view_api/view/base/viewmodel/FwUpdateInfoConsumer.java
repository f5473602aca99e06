/*
 * BiConsumer that passes firmware update progress info to a firmware update view; both arguments
 * are cast, so other types throw ClassCastException.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo;

public final class FwUpdateInfoConsumer implements io.reactivex.functions.BiConsumer {
    @Override
    public final void accept(Object obj, Object value) {
        FirmwareBleUpdateInterface view = (FirmwareBleUpdateInterface) obj;
        FwUpdateInfo info = (FwUpdateInfo) value;
        view.fwProgressUpdate(info);
    }
}
