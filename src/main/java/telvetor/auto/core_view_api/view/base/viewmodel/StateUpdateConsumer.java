/*
 * Applies a state update to a view, with the kind fixed at construction picking the path. Kind 0
 * sets a current state on a firmware update view; any other kind passes a pair to the
 * notifications presenter helper.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.Pair;

public final class StateUpdateConsumer implements io.reactivex.functions.BiConsumer {
    public final int kind;

    public StateUpdateConsumer(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                FirmwareBleUpdateInterface view = (FirmwareBleUpdateInterface) p0;
                FirmwareBleUpdateInterface.CurrentState state = (FirmwareBleUpdateInterface.CurrentState) p1;
                int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
                // A null state fails here, before setState is reached; the other branch makes no
                // such check on its pair.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(state, "state");
                view.setState(state);
                return;
            default:
                NetNotificationsView view2 = (NetNotificationsView) p0;
                Pair pair = (Pair) p1;
                SettingsBleNotificationsBasePresenter.setNetDeviceParamsFrom(view2, pair);
                return;
        }
    }
}
