package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ws.model.NetWSState;

/**
 * Whether the unit sends its own position, for each car state (restartable 1000, second step):
 * NetWsStateMapper.
 */
public final class OwnPositionSentFunction implements Function1 {
    public final ApproximatePositionBasePresenter presenter;

    public OwnPositionSentFunction(ApproximatePositionBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object state) {
        // Each item must be a NetWSState; anything else fails with ClassCastException.
        return new NetWsStateMapper(presenter).invoke((NetWSState) state);
    }
}
