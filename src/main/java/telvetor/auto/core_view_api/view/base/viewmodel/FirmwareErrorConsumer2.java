/*
 * Forwards a failure to the firmware update view: the first argument is the view and the second is
 * the throwable, which must be non-null before it reaches onError.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

public final class FirmwareErrorConsumer2 implements io.reactivex.functions.BiConsumer {
    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object p0, Object p1) {
        FirmwareBleUpdateInterface view = (FirmwareBleUpdateInterface) p0;
        Throwable th = (Throwable) p1;
        int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th, "throwable");
        view.onError(th);
    }
}
