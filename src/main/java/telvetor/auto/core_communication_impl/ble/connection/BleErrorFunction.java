package telvetor.auto.core_communication_impl.ble.connection;

/**
 * This has no kind switch and always passes the value to the stored callback.
 */
public final class BleErrorFunction implements io.reactivex.functions.Function {
    public final kotlin.jvm.functions.Function1 callback;

    public BleErrorFunction(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        return callback.invoke(obj);
    }
}
