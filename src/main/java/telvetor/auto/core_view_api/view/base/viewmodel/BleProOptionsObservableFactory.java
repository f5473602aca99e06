/*
 * Builds a new stream on each create call that maps every vehicle emitted by the presenter's
 * vehicle manager to a Boolean computed by a GpsTransmitStoreFunction bound to the same presenter.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

public final class BleProOptionsObservableFactory implements Factory {

    public final SettingsBleProOptionsBasePresenter presenter;

    public BleProOptionsObservableFactory(SettingsBleProOptionsBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        SettingsBleProOptionsBasePresenter settingsBleProOptionsBasePresenter = this.presenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsBleProOptionsBasePresenter, "this$0");
        // The manager is read once, at create time, so the stream follows the manager the
        // presenter holds at that moment.
        Observable vehicleObservable = settingsBleProOptionsBasePresenter.getVehicleManager().observeVehicle();
        // Kind 1 of BleProOptionsPredicateMapper casts to Boolean, so this function must return a
        // Boolean or the stream errors with ClassCastException.
        GpsTransmitStoreFunction mapper = new GpsTransmitStoreFunction(settingsBleProOptionsBasePresenter);
        // Work runs on scheduler io.reactivex.schedulers.Schedulers.io() and results are delivered on the main thread, so
        // the view is updated from there.
        return vehicleObservable.map(new BleProOptionsPredicateMapper(1, mapper)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
