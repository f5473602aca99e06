package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.additional.viewmodel.KeychainProgrammingModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleCommandFinishedConsumer implements io.reactivex.functions.Consumer {
    /**
     * Zero goes to BleConnectionImpl.onCommandFinished; any other value goes to the keychain
     * model's result handler.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleCommandFinishedConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // All non-zero kinds route to the keychain result handler.
        switch (kind) {
            case 0:
                BleConnectionImpl.onCommandFinished(obj, callback);
                return;
            default:
                KeychainProgrammingModelImpl.onKeychainResult(obj, callback);
                return;
        }
    }
}
