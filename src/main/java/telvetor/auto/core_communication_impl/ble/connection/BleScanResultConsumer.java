package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleScanResultConsumer implements io.reactivex.functions.Consumer {
    /**
     * Zero goes to the BleConnectionImpl handler; any other value, including negatives, goes to
     * the scan view model.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleScanResultConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // The fields are copied to locals first; the result is the same, since both fields are
        // final.
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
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
