/*
 * Each create call turns the presenter's vehicle stream into a retry stream. It flat-maps every
 * emitted vehicle through a core firmware info function bound to the presenter, with kind 0
 * selected on the retry mapper.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

/**
 * Builds the retry stream from the vehicle, mapping it through the presenter's step and observing
 * on io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        Observable vehicle = this$0.getVehicleManager().getVehicle();
        final CoreFirmwareInfoFunction coreInfoFunction = new CoreFirmwareInfoFunction(this$0);
        // With no subscribeOn here, the upstream subscription runs on whichever thread subscribes;
        // only delivery moves to the main thread.
        return vehicle.flatMap(new FirmwareRetryMapper(0, coreInfoFunction)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
