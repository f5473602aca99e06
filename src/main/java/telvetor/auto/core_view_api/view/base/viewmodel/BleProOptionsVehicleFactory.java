/*
 * Builds the pro-options stream from the presenter's vehicle manager, turning each vehicle into an
 * inner source through a GpsTransmitStateFunction bound to the presenter.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

/**
 * Creates the vehicle stream for pro options, mapped through kind 1, which yields a w_2, and
 * delivered on the main thread.
 */
public final class BleProOptionsVehicleFactory implements Factory {

    public final SettingsBleProOptionsBasePresenter presenter;

    public BleProOptionsVehicleFactory(SettingsBleProOptionsBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        SettingsBleProOptionsBasePresenter settingsBleProOptionsBasePresenter = this.presenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsBleProOptionsBasePresenter, "this$0");
        Observable vehicleObservable = settingsBleProOptionsBasePresenter.getVehicleManager().observeVehicle();
        GpsTransmitStateFunction mapper = new GpsTransmitStateFunction(settingsBleProOptionsBasePresenter);
        // switchMap disposes the previous vehicle's inner source when a new vehicle arrives, so
        // only the latest vehicle's state reaches the view; unlike BleProOptionsObservableFactory,
        // this chain sets no subscribeOn.
        return vehicleObservable.switchMap(new BleProOptionsMapper(1, mapper)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
