package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl;
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModelImpl;

// Shared wrapper: kind selects the target the value is forwarded to.
public final class BleNotificationErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * There are three targets: 0 for BleConnectionImpl, 1 for learn progress, and any other value
     * for sequences loaded.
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
        // Only 0 and 1 are matched exactly; every other kind, including negatives, reaches the
        // sequences view model.
        switch (kind) {
            case 0:
                BleConnectionImpl.onNotificationError(obj, callback);
                return;
            case 1:
                ImmoLearnModelImpl.onLearnProgress(obj, callback);
                return;
            default:
                DeviceSequencesViewModelImpl.onSequencesLoaded(obj, callback);
                return;
        }
    }
}
