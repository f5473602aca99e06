/*
 * Each create call reads the presenter's vehicle manager and moves its vehicle stream onto the io
 * scheduler. It then switch-maps every vehicle to a stream of history pages built by a function
 * bound to the presenter.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

import app.vehicle.manager.VehicleManager;

/**
 * Builds the history events stream from the vehicle, subscribing on io.reactivex.schedulers.Schedulers.io() and observing on
 * io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
 */
public final class HistoryEventsFactory implements Factory {
    public final HistoryEventsListFragmentBasePresenter presenter;

    public HistoryEventsFactory(HistoryEventsListFragmentBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        int i = HistoryEventsListFragmentBasePresenter.defaultIndex;
        HistoryEventsListFragmentBasePresenter this$0 = this.presenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        VehicleManager vehicleManager = this$0.vehicleManager;
        // The vehicle manager is a late-set field; if create runs before it is assigned, the
        // uninitialized-property exception is thrown and no stream is built.
        if (vehicleManager != null) {
            // This uses observeOn, not subscribeOn, so the page function runs on io while the
            // subscription itself starts on the caller's thread.
            Observable u = vehicleManager.getVehicle().observeOn(io.reactivex.schedulers.Schedulers.io());
            final VehicleHistoryPagesFunction historyPagesFunction = new VehicleHistoryPagesFunction(this$0);
            // switchMap drops the page stream of the previous vehicle as soon as a new vehicle is
            // emitted.
            return u.switchMap(new HistoryEventsMapper2(historyPagesFunction)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vehicleManager");
        // Never reached, since the call above throws; it lets the method end without a return
        // value.
        throw null;
    }
}
