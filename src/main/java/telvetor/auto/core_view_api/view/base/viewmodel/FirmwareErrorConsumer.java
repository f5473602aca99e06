/*
 * Receives a view and a Throwable as a BiConsumer and reports the error through the view's
 * onError.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.BiConsumer;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwareErrorConsumer implements BiConsumer {
    @Override
    public final void accept(Object obj, Object obj2) {
        FirmwareBleUpdateInterface view = (FirmwareBleUpdateInterface) obj;
        Throwable throwable = (Throwable) obj2;
        int flags = FirmwareBleUpdateBasePresenter.flags;
        // A null throwable throws here, so onError never receives null.
        Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
        view.onError(throwable);
    }
}
