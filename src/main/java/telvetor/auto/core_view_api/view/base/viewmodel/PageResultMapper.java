/*
 * Calls the stored Kotlin function for each incoming item and returns its output, which must be a
 * HistoryPage or the cast throws ClassCastException.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import paging.HistoryPage;

/**
 * Adapts a Kotlin Function1 to the Function interface, casting its output to HistoryPage.
 */
public final class PageResultMapper implements Function {
    public final Function1 mapper;

    public PageResultMapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int flags = HistoryEventsListFragmentBasePresenter.defaultIndex;
        Function1 mapper = this.mapper;
        // The null check runs on each call, so a null function is found only once an item is
        // mapped.
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (HistoryPage) mapper.invoke(obj);
    }
}
