/*
 * Each create call flat-maps every vehicle from the presenter's vehicle stream through an X4X6
 * firmware info function bound to the presenter, with kind 0 selected on the update mapper.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

/**
 * Builds the stream that reads the vehicle, maps it through the presenter's step, and delivers
 * results on the io.reactivex.android.schedulers.AndroidSchedulers.mainThread() scheduler.
 */
public final class FirmwareUpdateObservableFactory implements Factory {
    public final FirmwareBleUpdateBasePresenter presenter;

    public FirmwareUpdateObservableFactory(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
        FirmwareBleUpdateBasePresenter this$0 = this.presenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        Observable vehicle = this$0.getVehicleManager().getVehicle();
        final X4X6FirmwareInfoFunction x4x6InfoFunction = new X4X6FirmwareInfoFunction(this$0);
        // There is no subscribeOn, so subscription happens on the caller's thread. flatMap keeps
        // earlier vehicles' inner streams running alongside newer ones.
        return vehicle.flatMap(new FirmwareUpdateMapper(0, x4x6InfoFunction)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
