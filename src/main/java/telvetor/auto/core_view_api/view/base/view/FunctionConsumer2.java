/*
 * Wraps a one-argument function as an Rx Consumer, so a function value can be passed where a
 * subscriber callback is expected.
 */
package telvetor.auto.core_view_api.view.base.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer2 implements io.reactivex.functions.Consumer {
    public final Function1 function;

    public FunctionConsumer2(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int defaultValue = BtStateView.DEFAULT_VALUE;
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The function's return value is discarded; only its side effects matter here.
        function.invoke(obj);
    }
}
