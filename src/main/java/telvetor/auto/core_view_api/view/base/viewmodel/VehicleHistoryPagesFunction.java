package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The history pages of the chosen vehicle (restartable 1): VehicleRouteEventsFunction.
 */
public final class VehicleHistoryPagesFunction implements Function1 {
    public final HistoryEventsListFragmentBasePresenter presenter;

    public VehicleHistoryPagesFunction(HistoryEventsListFragmentBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object vehicleId) {
        // The id must be a Long; a new function object is built for each id.
        return new VehicleRouteEventsFunction(presenter).apply((Long) vehicleId);
    }
}
