package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The car states of the chosen vehicle (restartable 1000, first step): VehicleCarStateMapper.
 */
public final class ApproximatePositionBasePresenter$onCreate$1$1 implements Function1 {
    public final ApproximatePositionBasePresenter presenter;

    public ApproximatePositionBasePresenter$onCreate$1$1(ApproximatePositionBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object vehicleId) {
        return new VehicleCarStateMapper(presenter).invoke((Long) vehicleId);
    }
}
