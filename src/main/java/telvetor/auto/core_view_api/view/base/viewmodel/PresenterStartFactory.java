package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.auto.core_communication_impl.ble.connection.BleFunctionAdapter;
import telvetor.auto.core_communication_impl.net.NetFunctionAdapter;
import telvetor.nucleus5.presenter.Factory;

/**
 * Kind 0 builds the firmware presenter stream, and any other value builds the BLE communication
 * parameters stream.
 */
public final class PresenterStartFactory implements Factory {
    /**
     * The kind must match the concrete presenter type, otherwise the cast inside create throws.
     */
    public final int kind;
    public final StatefulRxPresenter presenter;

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
                t_2 vehicle = firmwarePresenter.getVehicleManager().observeVehicle();
                FirmwareBleUpdateBasePresenter$onCreate$27$1 mapper = new FirmwareBleUpdateBasePresenter$onCreate$27$1(firmwarePresenter);
                // Firmware path: the vehicle stream is mapped through the adapter with kind 1 and
                // observed on the i3 scheduler.
                return vehicle.n(new NetFunctionAdapter(1, mapper)).u(i3.a_2.a());
            }
            default: {
                SettingsBleCommunicationParametersBasePresenter settingsPresenter = (SettingsBleCommunicationParametersBasePresenter) statefulRxPresenter;
                t_2 vehicle = settingsPresenter.getVehicleManager().observeVehicle();
                SettingsBleCommunicationParametersBasePresenter$onCreate$1$1 mapper = new SettingsBleCommunicationParametersBasePresenter$onCreate$1$1(settingsPresenter);
                // Settings path: subscription work goes onto c4.a_2.c, while results are delivered
                // on the i3 scheduler.
                return vehicle.s(new BleFunctionAdapter(1, mapper)).y(c4.a_2.c)
                        .u(i3.a_2.a());
            }
        }
    }
}
