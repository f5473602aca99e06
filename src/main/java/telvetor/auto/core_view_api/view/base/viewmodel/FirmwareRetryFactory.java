package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.nucleus5.presenter.Factory;

/**
 * Maps the observed vehicle through the presenter's retry mapper and observes the results on the
 * i3 scheduler.
 */
public final class FirmwareRetryFactory implements Factory {
    public final FirmwareBleUpdateBasePresenter presenter;

    public FirmwareRetryFactory(FirmwareBleUpdateBasePresenter firmwareBleUpdateBasePresenter) {
        this.presenter = firmwareBleUpdateBasePresenter;
    }

    @Override
    public final Object create() {
        FirmwareBleUpdateBasePresenter presenter = this.presenter;
        t_2 vehicle = presenter.getVehicleManager().observeVehicle();
        FirmwareBleUpdateBasePresenter$onCreate$15$1 mapper = new FirmwareBleUpdateBasePresenter$onCreate$15$1(presenter);
        return vehicle.n(new FirmwareRetryMapper(mapper)).u(i3.a_2.a());
    }
}
