package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleRequestErrorConsumer implements m3.g_2 {
    /**
     * Zero goes to BleConnectionImpl.onRequestError; any other value goes to the learn model's
     * finish handler.
     */
    public final int kind;
    public final m4.l_2 callback;

    public BleRequestErrorConsumer(int kind, m4.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        m4.l_2 callback = this.callback;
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
