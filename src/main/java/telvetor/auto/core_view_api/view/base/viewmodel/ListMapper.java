package telvetor.auto.core_view_api.view.base.viewmodel;

import java.util.List;

import m4.l_2;

/**
 * Kind 0 delegates to the login presenter's result mapper; any other kind casts the function
 * result to List.
 */
public final class ListMapper implements m3.o_2 {

    public final int kind;

    public final l_2 function;

    public ListMapper(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // m3.o_2
    public final Object apply(Object value) {
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            case 0:
                return BaseLoginPresenter.mapResult(value, function);
            default:
                int defaultIndex = HistoryEventsListFragmentBasePresenter.defaultIndex;
                n4.o_2.g(function, "$tmp0");
                return (List) function.invoke(value);
        }
    }
}
