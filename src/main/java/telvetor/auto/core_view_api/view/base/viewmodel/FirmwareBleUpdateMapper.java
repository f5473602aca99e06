/*
 * Lets a Kotlin lambda act as an RxJava Function for operators that expect an ObservableSource
 * from each item.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts Function1 to Function; output must be a ObservableSource or the cast fails.
 */
public final class FirmwareBleUpdateMapper implements Function {
    public final Function1 mapper;

    public FirmwareBleUpdateMapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int flags = FirmwareBleUpdateBasePresenter.flags;
        Function1 mapper = this.mapper;
        // The null check on the wrapped function runs on every apply call, not at construction, so
        // a null mapper fails only when an item arrives.
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (ObservableSource) mapper.invoke(obj);
    }
}
