package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.nucleus5.presenter.Factory;

/**
 * Creates the vehicle stream for the firmware update presenter, mapped through the update mapper
 * and delivered on the i3.a_2 scheduler.
 */
public final class FirmwareVehicleFactory implements Factory {

    public final FirmwareBleUpdateBasePresenter presenter;

    public FirmwareVehicleFactory(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        FirmwareBleUpdateBasePresenter firmwareBleUpdateBasePresenter = this.presenter;
        int initMarker = FirmwareBleUpdateBasePresenter.INIT_MARKER;
        n4.o_2.g(firmwareBleUpdateBasePresenter, "this$0");
        t_2 vehicleObservable = firmwareBleUpdateBasePresenter.getVehicleManager().observeVehicle();
        FirmwareBleUpdateBasePresenter$onCreate$23$1 mapper = new FirmwareBleUpdateBasePresenter$onCreate$23$1(firmwareBleUpdateBasePresenter);
        return vehicleObservable.n(new FirmwareBleUpdateMapper(mapper)).u(i3.a_2.a());
    }
}
