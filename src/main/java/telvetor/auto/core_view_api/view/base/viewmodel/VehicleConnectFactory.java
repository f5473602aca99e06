/*
 * Factory whose create flat-maps the presenter's vehicle stream through a VehicleConnectMapper
 * wrapping FirmwareBleUpdateBasePresenter$onCreate$25$1, which is built with the same presenter,
 * and delivers the results on the Android main thread.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

public final class VehicleConnectFactory implements Factory {
    public final FirmwareBleUpdateBasePresenter presenter;

    public VehicleConnectFactory(FirmwareBleUpdateBasePresenter firmwareBleUpdateBasePresenter) {
        this.presenter = firmwareBleUpdateBasePresenter;
    }

    @Override
    public final Object create() {
        FirmwareBleUpdateBasePresenter presenter = this.presenter;
        Observable vehicle = presenter.getVehicleManager().observeVehicle();
        // A new mapper bound to this presenter is built on each create call.
        FirmwareBleUpdateBasePresenter$onCreate$25$1 mapper = new FirmwareBleUpdateBasePresenter$onCreate$25$1(presenter);
        // Results are observed on the scheduler that io.reactivex.android.schedulers.AndroidSchedulers.mainThread() returns, so downstream view
        // updates all run there.
        return vehicle.flatMap(new VehicleConnectMapper(mapper)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
