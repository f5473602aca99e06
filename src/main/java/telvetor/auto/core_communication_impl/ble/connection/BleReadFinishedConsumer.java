package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleReadFinishedConsumer implements io.reactivex.functions.Consumer {
    /**
     * Zero goes to BleConnectionImpl.onReadFinished; any other value goes to the learn model's
     * start handler.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleReadFinishedConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Every non-zero kind is treated alike, so the learn model is the fallback.
        switch (kind) {
            case 0:
                BleConnectionImpl.onReadFinished(obj, callback);
                return;
            default:
                ImmoLearnModelImpl.onLearnStarted(obj, callback);
                return;
        }
    }
}
