package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.additional.viewmodel.CarIdleProgrammingModelImpl;

// Shared wrapper: kind selects the target that maps the value.
public final class BleCommandResultFunction implements io.reactivex.functions.Function {
    /**
     * Zero maps through BleConnectionImpl; any other value maps through the idle programming
     * model, whose result is returned unchanged.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleCommandResultFunction(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // There is no unknown case: every non-zero kind reaches the default branch.
        switch (kind) {
            case 0:
                return BleConnectionImpl.mapCommandResult(obj, callback);
            default:
                return CarIdleProgrammingModelImpl.mapIdleProgrammingResult(obj, callback);
        }
    }
}
