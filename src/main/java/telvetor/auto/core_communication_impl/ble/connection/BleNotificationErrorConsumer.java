package telvetor.auto.core_communication_impl.ble.connection;

// Shared wrapper: kind tells apart the lambdas merged here; each passes the value to its callback.
public final class BleNotificationErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * Which merged lambda this is; every kind invokes the callback with the value.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleNotificationErrorConsumer(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 0:
                callback.invoke(obj);
                return;
            case 1:
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }
}
