package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleScanErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * There are three targets: 0 for BleConnectionImpl, 1 to call the callback directly, and any
     * other value for the scan view model.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleScanErrorConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 0:
                BleConnectionImpl.onScanError(obj, callback);
                return;
            case 1:
                // The callback's return value is discarded here, since accept returns nothing.
                callback.invoke(obj);
                return;
            default:
                ScanViewModelImpl.onDevicesUpdated(obj, callback);
                return;
        }
    }
}
