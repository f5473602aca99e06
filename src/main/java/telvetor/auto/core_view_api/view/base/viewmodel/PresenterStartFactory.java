/*
 * Factory that builds a vehicle-driven Observable for one of two presenter types, picked by the
 * kind given at construction. Kind 0 casts to a firmware update presenter and flat-maps each
 * vehicle through a NetFunctionAdapter wrapping FirmwareBleUpdateBasePresenter$onCreate$27$1. Any
 * other kind casts to a settings presenter and maps each vehicle through a BleFunctionAdapter
 * wrapping SettingsBleCommunicationParametersBasePresenter$onCreate$1$1. Both deliver results on
 * the Android main thread.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.auto.core_communication_impl.ble.connection.BleFunctionAdapter;
import telvetor.auto.core_communication_impl.net.NetFunctionAdapter;
import telvetor.nucleus5.presenter.Factory;

public final class PresenterStartFactory implements Factory {
    public final int kind;
    public final StatefulRxPresenter presenter;

    /**
     * The presenter must be of the type create casts it to for this kind, or create throws
     * ClassCastException.
     */
    public PresenterStartFactory(StatefulRxPresenter statefulRxPresenter, int kind) {
        this.kind = kind;
        this.presenter = statefulRxPresenter;
    }

    @Override
    public final Object create() {
        int kind = this.kind;
        StatefulRxPresenter statefulRxPresenter = this.presenter;
        switch (kind) {
            case 0: {
                FirmwareBleUpdateBasePresenter firmwarePresenter = (FirmwareBleUpdateBasePresenter) statefulRxPresenter;
                Observable vehicle = firmwarePresenter.getVehicleManager().observeVehicle();
                // A new mapper bound to this presenter is built on each create call.
                FirmwareBleUpdateBasePresenter$onCreate$27$1 mapper = new FirmwareBleUpdateBasePresenter$onCreate$27$1(firmwarePresenter);
                // This branch sets no subscribeOn, so it subscribes on the caller's thread, unlike
                // the settings branch.
                return vehicle.flatMap(new NetFunctionAdapter(1, mapper)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
            default: {
                SettingsBleCommunicationParametersBasePresenter settingsPresenter = (SettingsBleCommunicationParametersBasePresenter) statefulRxPresenter;
                Observable vehicle = settingsPresenter.getVehicleManager().observeVehicle();
                SettingsBleCommunicationParametersBasePresenter$onCreate$1$1 mapper = new SettingsBleCommunicationParametersBasePresenter$onCreate$1$1(settingsPresenter);
                // Settings path: subscription work goes onto io.reactivex.schedulers.Schedulers.io(), while results are delivered
                // on the i3 scheduler.
                return vehicle.map(new BleFunctionAdapter(1, mapper)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        }
    }
}
