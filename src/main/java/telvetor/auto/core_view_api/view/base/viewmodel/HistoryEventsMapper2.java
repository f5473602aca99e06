package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.w_2;

import m4.l_2;

/**
 * Adapts a function to m3.o_2 whose result must be a w_2 source for the history events stream.
 */
public final class HistoryEventsMapper2 implements m3.o_2 {
    public final l_2 mapper;

    public HistoryEventsMapper2(l_2 mapper) {
        this.mapper = mapper;
    }

    @Override // m3.o_2
    public final Object apply(Object p0) {
        int i = HistoryEventsListFragmentBasePresenter.defaultIndex;
        l_2 function1 = this.mapper;
        n4.o_2.g(function1, "$tmp0");
        return (w_2) function1.invoke(p0);
    }
}
