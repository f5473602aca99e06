/*
 * RxJava BiConsumer that hands a value to a view setter chosen by kind: kind 0 gives firmware info
 * to a firmware update view, and any other kind gives a Boolean to a network settings view's
 * universe flag.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import telvetor.auto.core_communication_api.ble.model.FwX4X6Info;

public final class DeviceInfoConsumer implements io.reactivex.functions.BiConsumer {
    public final int kind;

    public DeviceInfoConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj, Object value) {
        // Both arguments are cast unchecked, so a kind that does not match the view and value
        // types throws ClassCastException.
        switch (this.kind) {
            case 0: {
                FirmwareBleUpdateInterface view = (FirmwareBleUpdateInterface) obj;
                FwX4X6Info info = (FwX4X6Info) value;
                view.setDeviceBle(info);
                return;
            }
            default: {
                NetSettingsView view = (NetSettingsView) obj;
                Boolean enabled = (Boolean) value;
                view.setUniverseEnabled(enabled);
                return;
            }
        }
    }
}
