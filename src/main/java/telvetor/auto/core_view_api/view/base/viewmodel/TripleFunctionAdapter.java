/*
 * Combines three values into one result by calling the stored Kotlin function, in the role RxJava
 * operators such as zip or combineLatest give a Function3.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import paging.HistoryPage;

/**
 * Adapts a Kotlin three-argument function to the RxJava Function3, requiring a HistoryPage.
 */
public final class TripleFunctionAdapter implements Function3 {
    public final kotlin.jvm.functions.Function3 combiner;

    public TripleFunctionAdapter(kotlin.jvm.functions.Function3 function3) {
        this.combiner = function3;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        int flags = HistoryEventsListFragmentBasePresenter.defaultIndex;
        kotlin.jvm.functions.Function3 combiner = this.combiner;
        // A null function throws only when the first triple arrives, not at construction.
        Intrinsics.checkNotNullParameter(combiner, "$tmp0");
        return (HistoryPage) combiner.invoke(obj, obj2, obj3);
    }
}
