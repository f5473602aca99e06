package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.nucleus5.presenter.Factory;

/**
 * Builds a stream from the vehicle manager's observed vehicle, mapped through the presenter's
 * mapper.
 */
public final class VehicleConnectFactory implements Factory {
    public final FirmwareBleUpdateBasePresenter presenter;

    public VehicleConnectFactory(FirmwareBleUpdateBasePresenter firmwareBleUpdateBasePresenter) {
        this.presenter = firmwareBleUpdateBasePresenter;
    }

    @Override
    public final Object create() {
        FirmwareBleUpdateBasePresenter presenter = this.presenter;
        t_2 vehicle = presenter.getVehicleManager().observeVehicle();
        FirmwareBleUpdateBasePresenter$onCreate$25$1 mapper = new FirmwareBleUpdateBasePresenter$onCreate$25$1(presenter);
        // Results are observed on the scheduler that i3.a_2.a() returns, so downstream view
        // updates all run there.
        return vehicle.n(new VehicleConnectMapper(mapper)).u(i3.a_2.a());
    }
}
