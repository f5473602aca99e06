package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.nucleus5.presenter.Factory;

/**
 * Builds the retry stream from the vehicle, mapping it through the presenter's step and observing
 * on i3.a_2.a().
 */
public final class FirmwareBleUpdateRetryFactory implements Factory {
    public final FirmwareBleUpdateBasePresenter presenter;

    public FirmwareBleUpdateRetryFactory(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
        FirmwareBleUpdateBasePresenter this$0 = this.presenter;
        n4.o_2.g(this$0, "this$0");
        // The vehicle stream is read on each create call rather than cached.
        t_2 vehicle = this$0.getVehicleManager().getVehicle();
        final FirmwareBleUpdateBasePresenter$onCreate$21$1 firmwareBleUpdateBasePresenter$onCreate$21$1 = new FirmwareBleUpdateBasePresenter$onCreate$21$1(this$0);
        return vehicle.n(new FirmwareRetryMapper(0, firmwareBleUpdateBasePresenter$onCreate$21$1)).u(i3.a_2.a());
    }
}
