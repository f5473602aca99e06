package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleRequestErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * Zero goes to BleConnectionImpl.onRequestError; any other value goes to the learn model's
     * finish handler.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleRequestErrorConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Non-zero kinds all reach the learn model, so new targets need explicit cases.
        switch (kind) {
            case 0:
                BleConnectionImpl.onRequestError(obj, callback);
                return;
            default:
                ImmoLearnModelImpl.onLearnFinished(obj, callback);
                return;
        }
    }
}
