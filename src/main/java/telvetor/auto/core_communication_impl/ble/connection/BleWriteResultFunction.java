package telvetor.auto.core_communication_impl.ble.connection;

// Shared wrapper: kind tells apart the lambdas merged here; each passes the value to its callback.
public final class BleWriteResultFunction implements io.reactivex.functions.Function {
    /**
     * Which merged lambda this is; every kind invokes the callback with the value.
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
                return callback.invoke(obj);
            default:
                return callback.invoke(obj);
        }
    }
}
