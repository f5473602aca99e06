/*
 * Each create call builds a fresh stream. It takes the presenter's vehicle stream and, for every
 * vehicle emitted, flat-maps it through a progress function bound to the same presenter.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

/**
 * Builds the status stream from the vehicle, subscribing on io.reactivex.schedulers.Schedulers.io() and observing on io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
 */
public final class FirmwareBleStatusFactory implements Factory {
    /**
     * The presenter is shared with the progress function. It supplies both the vehicle manager and
     * the per-vehicle mapping.
     */
    public final FirmwareBleUpdateBasePresenter presenter;

    public FirmwareBleStatusFactory(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
        FirmwareBleUpdateBasePresenter this$0 = this.presenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        Observable vehicle = this$0.getVehicleManager().getVehicle();
        final FirmwareUpdateProgressFunction progressFunction = new FirmwareUpdateProgressFunction(this$0);
        // flatMap merges the inner streams, so a stream started for an earlier vehicle keeps
        // emitting after a newer vehicle arrives.
        return vehicle.flatMap(new FirmwareStatusMapper(progressFunction)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
