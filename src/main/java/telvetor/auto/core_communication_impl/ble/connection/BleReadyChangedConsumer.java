package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleReadyChangedConsumer implements m3.g_2 {
    /**
     * Zero goes to BleConnectionImpl.onReadyChanged; any other value goes to the inputs wires
     * state handler.
     */
    public final int kind;
    public final m4.l_2 callback;

    public BleReadyChangedConsumer(int kind, m4.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        m4.l_2 callback = this.callback;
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
