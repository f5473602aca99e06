/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, passing each emitted value to it
 * and discarding whatever the function returns.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;


public final class ActionConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public final Function1 function;

    public ActionConsumer(int kind, Function1 function) {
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
                // Kind 0 checks the function for null before calling it; other kinds call it
                // directly, so a null function fails on invoke instead.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            default:
                function.invoke(value);
                break;
        }
    }
}
