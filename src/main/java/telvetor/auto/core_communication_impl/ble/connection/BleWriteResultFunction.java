package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModelImpl;

// Shared wrapper: kind selects the target that maps the value.
public final class BleWriteResultFunction implements io.reactivex.functions.Function {
    /**
     * Zero maps through BleConnectionImpl.mapWriteResult; any other value maps through the
     * sequences view model.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleWriteResultFunction(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // The default branch serves every non-zero kind, so a wrong kind is not rejected.
        switch (kind) {
            case 0:
                return BleConnectionImpl.mapWriteResult(obj, callback);
            default:
                return DeviceSequencesViewModelImpl.mapSequences(obj, callback);
        }
    }
}
