/*
 * Adapts a Kotlin one-argument function to an RxJava Function; the kind given at construction
 * decides whether the result must be a List.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListMapper implements io.reactivex.functions.Function {

    public final int kind;

    public final Function1 function;

    public ListMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                // Kind 0 returns the raw result with no null check of the function and no cast;
                // other kinds require a List, else ClassCastException.
                return function.invoke(value);
            default:
                int defaultIndex = HistoryEventsListFragmentBasePresenter.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(value);
        }
    }
}
