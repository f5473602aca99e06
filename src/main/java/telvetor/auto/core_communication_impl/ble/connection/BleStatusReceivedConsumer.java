package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleStatusReceivedConsumer implements io.reactivex.functions.Consumer {
    /**
     * Zero goes to BleConnectionImpl.onStatusReceived; any other value goes to the inputs view
     * model's settings handler.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleStatusReceivedConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Every non-zero kind reaches the inputs view model.
        switch (kind) {
            case 0:
                BleConnectionImpl.onStatusReceived(obj, callback);
                return;
            default:
                InputsViewModelImpl.onInputSettings(obj, callback);
                return;
        }
    }
}
