package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.additional.viewmodel.CarIdleProgrammingModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleIndicationSetUpConsumer implements io.reactivex.functions.Consumer {
    /**
     * Zero goes to BleConnectionImpl.onIndicationSetUp; any other value goes to the idle
     * programming error handler.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleIndicationSetUpConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Adding a new target needs its own case before default, or it is routed to the idle
        // programming handler.
        switch (kind) {
            case 0:
                BleConnectionImpl.onIndicationSetUp(obj, callback);
                return;
            default:
                CarIdleProgrammingModelImpl.onIdleProgrammingError(obj, callback);
                return;
        }
    }
}
