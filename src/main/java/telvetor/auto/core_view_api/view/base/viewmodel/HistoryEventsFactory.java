package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.nucleus5.presenter.Factory;

import app.vehicle.manager.VehicleManager;

/**
 * Builds the history events stream from the vehicle, subscribing on c4.a_2.c and observing on
 * i3.a_2.a().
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
        n4.o_2.g(this$0, "this$0");
        VehicleManager vehicleManager = this$0.vehicleManager;
        // The vehicle manager is assigned after construction; calling create before that throws
        // from the check below instead of returning a stream.
        if (vehicleManager != null) {
            t_2 u = vehicleManager.getVehicle().u(c4.a_2.c);
            final HistoryEventsListFragmentBasePresenter$onCreate$1$1 historyEventsListFragmentBasePresenter$onCreate$1$1 = new HistoryEventsListFragmentBasePresenter$onCreate$1$1(this$0);
            // Each vehicle value is mapped to a new source through switch-style z, so a newer
            // vehicle replaces the previous inner stream.
            return u.z(new HistoryEventsMapper2(historyEventsListFragmentBasePresenter$onCreate$1$1)).u(i3.a_2.a());
        }
        n4.o_2.n("vehicleManager");
        throw null;
    }
}
