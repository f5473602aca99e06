package telvetor.auto.core_communication_impl.ble.connection;

/**
 * This has no kind switch and always maps through BleConnectionImpl.mapError with the stored
 * callback.
 */
public final class BleErrorFunction implements m3.o_2 {
    public final m4.l_2 callback;

    public BleErrorFunction(m4.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        return BleConnectionImpl.mapError(obj, callback);
    }
}
