package telvetor.auto.core_communication_impl.ble.connection;

// Shared wrapper: kind selects the target that maps the value.
public final class BleConnectionFunction implements io.reactivex.functions.Function {
    /**
     * Zero maps through BleConnectionImpl.mapConnection; any other value applies the callback
     * directly.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleConnectionFunction(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 0:
                return BleConnectionImpl.mapConnection(obj, callback);
            default:
                // Non-zero kinds bypass any handler and return the callback's result.
                return callback.invoke(obj);
        }
    }
}
