package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The car states of the chosen vehicle (restartable 1000, first step): VehicleCarStateMapper.
 */
public final class VehicleCarStatesFunction implements Function1 {
    public final ApproximatePositionBasePresenter presenter;

    public VehicleCarStatesFunction(ApproximatePositionBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object vehicleId) {
        // The id must be a Long; a new mapper is built for each id.
        return new VehicleCarStateMapper(presenter).invoke((Long) vehicleId);
    }
}
