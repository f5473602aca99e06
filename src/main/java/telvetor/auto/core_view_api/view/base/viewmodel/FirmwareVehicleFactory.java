/*
 * Builds a stream from the firmware presenter's vehicle manager in which each vehicle is expanded
 * into an inner source by an M2M3X1X2FirmwareInfoFunction bound to the presenter.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

/**
 * Creates the vehicle stream for the firmware update presenter, mapped through the update mapper
 * and delivered on the main thread.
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firmwareBleUpdateBasePresenter, "this$0");
        Observable vehicleObservable = firmwareBleUpdateBasePresenter.getVehicleManager().observeVehicle();
        M2M3X1X2FirmwareInfoFunction mapper = new M2M3X1X2FirmwareInfoFunction(firmwareBleUpdateBasePresenter);
        // flatMap keeps every inner source subscribed, so results for an earlier vehicle can still
        // arrive after a newer vehicle is emitted, unlike the switchMap used for pro options.
        return vehicleObservable.flatMap(new FirmwareBleUpdateMapper(mapper)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
