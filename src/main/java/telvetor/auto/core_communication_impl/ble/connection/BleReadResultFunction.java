package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl;

// Shared wrapper: kind selects the target that maps the value.
public final class BleReadResultFunction implements io.reactivex.functions.Function {
    /**
     * Zero maps through BleConnectionImpl.mapReadResult; any other value maps through the learn
     * timer mapping.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleReadResultFunction(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Every non-zero kind falls through to the learn timer mapping.
        switch (kind) {
            case 0:
                return BleConnectionImpl.mapReadResult(obj, callback);
            default:
                return ImmoLearnModelImpl.mapLearnTimer(obj, callback);
        }
    }
}
