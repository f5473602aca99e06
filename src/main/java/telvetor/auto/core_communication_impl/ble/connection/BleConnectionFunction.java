package telvetor.auto.core_communication_impl.ble.connection;

// Shared wrapper: kind selects the target that maps the value.
public final class BleConnectionFunction implements m3.o_2 {
    /**
     * Zero maps through BleConnectionImpl.mapConnection; any other value applies the callback
     * directly.
     */
    public final int kind;
    public final m4.l_2 callback;

    public BleConnectionFunction(int kind, m4.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        m4.l_2 callback = this.callback;
        switch (kind) {
            case 0:
                return BleConnectionImpl.mapConnection(obj, callback);
            default:
                // Non-zero kinds bypass any handler and return the callback's result.
                return callback.invoke(obj);
        }
    }
}
