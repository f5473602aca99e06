package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleBytesReceivedConsumer implements io.reactivex.functions.Consumer {
    /**
     * Zero goes to BleConnectionImpl.onBytesReceived; any other value goes to the learn model's
     * error handler.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleBytesReceivedConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // The default covers all non-zero kinds, so the learn error handler is the fallback.
        switch (kind) {
            case 0:
                BleConnectionImpl.onBytesReceived(obj, callback);
                return;
            default:
                ImmoLearnModelImpl.onLearnError(obj, callback);
                return;
        }
    }
}
