package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function to the io.reactivex.functions.Consumer consumer interface; the function's result is
 * discarded.
 */
public final class LambdaConsumer implements io.reactivex.functions.Consumer {
    public final Function1 consumer;

    public LambdaConsumer(Function1 consumer) {
        this.consumer = consumer;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        Function1 function1 = this.consumer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }
}
