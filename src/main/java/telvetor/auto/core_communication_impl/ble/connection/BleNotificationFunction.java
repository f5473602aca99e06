package telvetor.auto.core_communication_impl.ble.connection;

import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleNotificationsBasePresenter;

// Shared wrapper: kind selects the target that maps the value.
public final class BleNotificationFunction implements io.reactivex.functions.Function {
    /**
     * Zero maps through BleConnectionImpl.mapNotification; any other value maps through the
     * settings notifications presenter.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleNotificationFunction(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // The default is taken for every non-zero kind, so a wrong kind maps through the
        // presenter.
        switch (kind) {
            case 0:
                return BleConnectionImpl.mapNotification(obj, callback);
            default:
                return SettingsBleNotificationsBasePresenter.mapNotifications(obj, callback);
        }
    }
}
