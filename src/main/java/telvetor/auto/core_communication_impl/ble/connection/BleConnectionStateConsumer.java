package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleConnectionStateConsumer implements io.reactivex.functions.Consumer {
    /**
     * Zero goes to BleConnectionImpl; every other value goes to the diagnostics model, so a wrong
     * kind fails silently.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleConnectionStateConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // The locals mirror final fields, so reading them once changes nothing.
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 0:
                BleConnectionImpl.onConnectionStateReceived(obj, callback);
                return;
            default:
                DeviceDiagnosticsModelImpl.onDiagnosticsReceived(obj, callback);
                return;
        }
    }
}
