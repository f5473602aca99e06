package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleScanResultConsumer implements m3.g_2 {
    /**
     * Zero goes to the BleConnectionImpl handler; any other value, including negatives, goes to
     * the scan view model.
     */
    public final int kind;
    public final m4.l_2 callback;

    public BleScanResultConsumer(int kind, m4.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // The fields are copied to locals first; the result is the same, since both fields are
        // final.
        int kind = this.kind;
        m4.l_2 callback = this.callback;
        switch (kind) {
            case 0:
                BleConnectionImpl.onScanResultReceived(obj, callback);
                return;
            default:
                ScanViewModelImpl.onDeviceFound(obj, callback);
                return;
        }
    }
}
