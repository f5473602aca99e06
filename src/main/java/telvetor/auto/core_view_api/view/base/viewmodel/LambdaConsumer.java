package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Adapts a one-argument function to the m3.g_2 consumer interface; the function's result is
 * discarded.
 */
public final class LambdaConsumer implements m3.g_2 {
    public final l_2 consumer;

    public LambdaConsumer(l_2 consumer) {
        this.consumer = consumer;
    }

    @Override // m3.g_2
    public final void accept(Object p0) {
        l_2 function1 = this.consumer;
        n4.o_2.g(function1, "$tmp0");
        function1.invoke(p0);
    }
}
