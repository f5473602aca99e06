/*
 * Bridges a Kotlin lambda to RxJava's Function, calling it once per item and returning its result
 * as an ObservableSource.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts Function1 to Function; the result must be a ObservableSource or the cast throws.
 */
public final class HistoryEventsMapper implements Function {
    public final Function1 mapper;

    public HistoryEventsMapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int flags = HistoryEventsListFragmentBasePresenter.defaultIndex;
        Function1 mapper = this.mapper;
        // The function is checked for null on each call, so a missing function becomes an
        // exception inside the stream when the first item arrives.
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (ObservableSource) mapper.invoke(obj);
    }
}
