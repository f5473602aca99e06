package telvetor.auto.core_communication_impl.ble.connection;

// Shared wrapper: kind selects the target that maps the value.
public final class BleTimerFunction implements io.reactivex.functions.Function {
    /**
     * Zero maps through BleConnectionImpl.mapTimer; any other value applies the callback directly.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleTimerFunction(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 0:
                return BleConnectionImpl.mapTimer(obj, callback);
            default:
                // The result of the callback is returned as is for every non-zero kind.
                return callback.invoke(obj);
        }
    }
}
