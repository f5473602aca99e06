package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleReadyChangedConsumer implements io.reactivex.functions.Consumer {
    /**
     * Zero goes to BleConnectionImpl.onReadyChanged; any other value goes to the inputs wires
     * state handler.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleReadyChangedConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Non-zero kinds all share the default target.
        switch (kind) {
            case 0:
                BleConnectionImpl.onReadyChanged(obj, callback);
                return;
            default:
                InputsViewModelImpl.onWiresState(obj, callback);
                return;
        }
    }
}
