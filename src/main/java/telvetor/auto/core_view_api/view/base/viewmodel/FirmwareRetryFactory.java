/*
 * Factory whose create flat-maps the presenter's vehicle stream through a function object built
 * from that presenter and delivers each result on the Android main thread.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

public final class FirmwareRetryFactory implements Factory {
    public final FirmwareBleUpdateBasePresenter presenter;

    public FirmwareRetryFactory(FirmwareBleUpdateBasePresenter firmwareBleUpdateBasePresenter) {
        this.presenter = firmwareBleUpdateBasePresenter;
    }

    @Override
    public final Object create() {
        FirmwareBleUpdateBasePresenter presenter = this.presenter;
        Observable vehicle = presenter.getVehicleManager().observeVehicle();
        RcFirmwareInfoFunction mapper = new RcFirmwareInfoFunction(presenter);
        // No subscribeOn is set, so the upstream work starts on the thread that subscribes.
        return vehicle.flatMap(new FirmwareRetryMapper(mapper)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
