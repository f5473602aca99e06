/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer that hands each value to the
 * function and drops its result.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ObjectConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public final Function1 function;

    public ObjectConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                int defaultIndex = HistoryEventsListFragmentBasePresenter.defaultIndex;
                // Both kinds null-check the function before calling it, so a null function fails
                // at the first value, not at construction; the kind does not change what is
                // called.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
        }
    }
}
