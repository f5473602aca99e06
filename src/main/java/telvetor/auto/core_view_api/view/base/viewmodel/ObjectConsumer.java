package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Both kinds invoke the function the same way; kind 0 also initializes the history presenter class
 * first.
 */
public final class ObjectConsumer implements m3.g_2 {

    public final int kind;

    public final l_2 function;

    public ObjectConsumer(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // m3.g_2
    public final void accept(Object value) {
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            case 0:
                int defaultIndex = HistoryEventsListFragmentBasePresenter.defaultIndex;
                n4.o_2.g(function, "$tmp0");
                function.invoke(value);
                break;
            default:
                n4.o_2.g(function, "$tmp0");
                function.invoke(value);
                break;
        }
    }
}
