package telvetor.auto.core_communication_impl.ble.connection;

import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBasePresenter;

import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl;

// Shared wrapper: kind selects the target that maps the value.
public final class BleResponseFunction implements io.reactivex.functions.Function {
    /**
     * There are three targets: 0 for BleConnectionImpl, 1 for the settings presenter, and any
     * other value for the immobilizer learn model.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleResponseFunction(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // The default also catches values such as 2, 5 or -1, so only 0 and 1 are distinct.
        switch (kind) {
            case 0:
                return BleConnectionImpl.mapResponse(obj, callback);
            case 1:
                return SettingsBasePresenter.mapSettingsStream(obj, callback);
            default:
                return ImmoLearnModelImpl.mapLearnResult(obj, callback);
        }
    }
}
