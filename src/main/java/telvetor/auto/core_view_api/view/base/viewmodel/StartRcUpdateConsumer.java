/*
 * Hands a text value to the firmware update view to start the RC update; the text must be
 * non-null, or the check fails before the view is called.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

public final class StartRcUpdateConsumer implements io.reactivex.functions.BiConsumer {
    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object p0, Object p1) {
        FirmwareBleUpdateInterface view = (FirmwareBleUpdateInterface) p0;
        String it = (String) p1;
        int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "text");
        view.startRCUpdate(it);
    }
}
