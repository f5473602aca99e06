package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a function to io.reactivex.functions.Function whose result must be a ObservableSource source for the history events stream.
 */
public final class HistoryEventsMapper2 implements io.reactivex.functions.Function {
    public final Function1 mapper;

    public HistoryEventsMapper2(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        int i = HistoryEventsListFragmentBasePresenter.defaultIndex;
        Function1 function1 = this.mapper;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (ObservableSource) function1.invoke(p0);
    }
}
