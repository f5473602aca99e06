package telvetor.auto.core_view_api.view.base.view;

import m4.l_2;

import n4.o_2;

/**
 * Adapts a function to a consumer; the function's result is ignored.
 */
public final class FunctionConsumer2 implements m3.g_2 {
    public final l_2 function;

    public FunctionConsumer2(l_2 function) {
        this.function = function;
    }

    @Override // m3.g_2
    public final void accept(Object obj) {
        // Unused local; reading the constant has no effect on the call below.
        int defaultValue = BtStateView.DEFAULT_VALUE;
        l_2 function = this.function;
        o_2.g(function, "$tmp0");
        function.invoke(obj);
    }
}
