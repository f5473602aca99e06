package telvetor.auto.core_communication_impl.ble.connection;

/**
 * This has no kind switch and always passes the value to the stored callback.
 */
public final class BlePacketSentConsumer implements io.reactivex.functions.Consumer {
    public final kotlin.jvm.functions.Function1 callback;

    public BlePacketSentConsumer(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        callback.invoke(obj);
    }
}
