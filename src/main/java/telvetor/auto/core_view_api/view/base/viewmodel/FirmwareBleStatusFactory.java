package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.nucleus5.presenter.Factory;

/**
 * Builds the status stream from the vehicle, subscribing on c4.a_2.c and observing on i3.a_2.a().
 */
public final class FirmwareBleStatusFactory implements Factory {
    public final FirmwareBleUpdateBasePresenter presenter;

    public FirmwareBleStatusFactory(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
        FirmwareBleUpdateBasePresenter this$0 = this.presenter;
        n4.o_2.g(this$0, "this$0");
        t_2 vehicle = this$0.getVehicleManager().getVehicle();
        final FirmwareBleUpdateBasePresenter$onCreate$7$1 firmwareBleUpdateBasePresenter$onCreate$7$1 = new FirmwareBleUpdateBasePresenter$onCreate$7$1(this$0);
        // The status mapper takes no kind argument, unlike the update and retry mappers.
        return vehicle.n(new FirmwareStatusMapper(firmwareBleUpdateBasePresenter$onCreate$7$1)).y(c4.a_2.c).u(i3.a_2.a());
    }
}
