/*
 * Maps each item with a Kotlin lambda and returns the result typed as HistoryPage, for map-style
 * RxJava operators.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import paging.HistoryPage;

/**
 * Adapts Function1 to Function, requiring a HistoryPage from the mapper.
 */
public final class HistoryEventsTransformer implements Function {
    public final Function1 mapper;

    public HistoryEventsTransformer(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int flags = HistoryEventsListFragmentBasePresenter.defaultIndex;
        Function1 mapper = this.mapper;
        // A null function throws when apply first runs, and RxJava then delivers that error
        // downstream through onError.
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (HistoryPage) mapper.invoke(obj);
    }
}
