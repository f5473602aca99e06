package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl;

// Shared wrapper: kind selects the target that maps the value.
public final class BleReadResultFunction implements m3.o_2 {
    /**
     * Zero maps through BleConnectionImpl.mapReadResult; any other value maps through the learn
     * timer mapping.
     */
    public final int kind;
    public final m4.l_2 callback;

    public BleReadResultFunction(int kind, m4.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        m4.l_2 callback = this.callback;
        // Every non-zero kind falls through to the learn timer mapping.
        switch (kind) {
            case 0:
                return BleConnectionImpl.mapReadResult(obj, callback);
            default:
                return ImmoLearnModelImpl.mapLearnTimer(obj, callback);
        }
    }
}
