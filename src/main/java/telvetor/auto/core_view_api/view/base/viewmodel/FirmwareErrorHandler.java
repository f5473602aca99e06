/*
 * Delivers an error to the view as two arguments, view first and throwable second; a null
 * throwable fails the check instead of reaching the view's onError.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

public final class FirmwareErrorHandler implements io.reactivex.functions.BiConsumer {
    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object p0, Object p1) {
        FirmwareBleUpdateInterface view = (FirmwareBleUpdateInterface) p0;
        Throwable throwable = (Throwable) p1;
        int i = FirmwareBleUpdateBasePresenter.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
        view.onError(throwable);
    }
}
