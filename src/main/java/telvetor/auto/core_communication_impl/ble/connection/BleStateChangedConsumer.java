package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.additional.viewmodel.KeychainProgrammingModelImpl;
import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleStateChangedConsumer implements io.reactivex.functions.Consumer {
    /**
     * There are three targets: 0 for BleConnectionImpl, 1 for the keychain error handler, and any
     * other value for the inputs pair handler.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleStateChangedConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Only 0 and 1 are matched exactly; values such as 2 or -1 all reach
        // InputsViewModelImpl.onInputsPair.
        switch (kind) {
            case 0:
                BleConnectionImpl.onStateChanged(obj, callback);
                return;
            case 1:
                KeychainProgrammingModelImpl.onKeychainError(obj, callback);
                return;
            default:
                InputsViewModelImpl.onInputsPair(obj, callback);
                return;
        }
    }
}
