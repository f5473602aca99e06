/*
 * Delivers a value to a view, with the target chosen by the kind fixed at construction. Kind 0
 * hands a firmware list to a firmware update view; any other kind passes a pair to the
 * notifications presenter helper.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import java.util.List;

import kotlin.Pair;

public final class FirmwareListConsumer implements io.reactivex.functions.BiConsumer {
    public final int kind;

    public FirmwareListConsumer(int i) {
        this.kind = i;
    }

    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object p0, Object p1) {
        // The arguments are cast to the types of the chosen branch, so pairing a kind with the
        // wrong view or value throws ClassCastException.
        switch (this.kind) {
            case 0:
                FirmwareBleUpdateInterface view = (FirmwareBleUpdateInterface) p0;
                List list = (List) p1;
                int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "list");
                view.onFirmware(list);
                return;
            default:
                NetNotificationsView view2 = (NetNotificationsView) p0;
                Pair vehicle = (Pair) p1;
                SettingsBleNotificationsBasePresenter.setDataFromPair(view2, vehicle);
                return;
        }
    }
}
