/*
 * Factory whose create flat-maps the presenter's vehicle stream through a WsFunctionAdapter
 * wrapping FirmwareBleUpdateBasePresenter$onCreate$13$1, which is built from the same presenter,
 * and delivers the results on the Android main thread.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.auto.core_communication_impl.ws.WsFunctionAdapter;
import telvetor.nucleus5.presenter.Factory;

public final class VehicleStateFactory implements Factory {
    public final FirmwareBleUpdateBasePresenter presenter;

    public VehicleStateFactory(FirmwareBleUpdateBasePresenter firmwareBleUpdateBasePresenter) {
        this.presenter = firmwareBleUpdateBasePresenter;
    }

    @Override
    public final Object create() {
        FirmwareBleUpdateBasePresenter presenter = this.presenter;
        Observable vehicle = presenter.getVehicleManager().observeVehicle();
        FirmwareBleUpdateBasePresenter$onCreate$13$1 mapper = new FirmwareBleUpdateBasePresenter$onCreate$13$1(presenter);
        // Only observeOn is applied, so subscription happens on the caller's thread and each
        // result then reaches the main thread.
        return vehicle.flatMap(new WsFunctionAdapter(1, mapper)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
