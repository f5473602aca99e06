package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

// Shared wrapper: kind selects the target that maps the value.
public final class BleBytesFunction implements io.reactivex.functions.Function {
    /**
     * With kind 1 the callback is applied directly; 0 goes to BleConnectionImpl; any other value
     * goes to the scan view model.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleBytesFunction(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 0:
                return BleConnectionImpl.mapBytes(obj, callback);
            case 1:
                // Here the callback's own result is returned, with no extra mapping.
                return callback.invoke(obj);
            default:
                return ScanViewModelImpl.mapDeviceItem(obj, callback);
        }
    }
}
