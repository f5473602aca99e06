package telvetor.auto.core_communication_impl.ble.connection;

/**
 * This has no kind switch and always forwards to BleConnectionImpl.onConnectionError with the
 * stored callback.
 */
public final class BleConnectionErrorConsumer implements m3.g_2 {
    public final m4.l_2 callback;

    public BleConnectionErrorConsumer(m4.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        BleConnectionImpl.onConnectionError(obj, callback);
    }
}
