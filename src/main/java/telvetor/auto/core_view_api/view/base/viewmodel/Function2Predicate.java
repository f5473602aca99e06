package telvetor.auto.core_view_api.view.base.viewmodel;

/**
 * Adapts a two-argument function to a two-argument predicate by unboxing its Boolean result.
 */
public final class Function2Predicate implements m3.d_2 {

    public final m4.p_2 function;

    public Function2Predicate(m4.p_2 function) {
        this.function = function;
    }

    @Override // m3.d_2
    public final boolean a(Object first, Object second) {
        m4.p_2 function = this.function;
        n4.o_2.g(function, "$tmp0");
        // A null result from the function throws NullPointerException on unboxing.
        return ((Boolean) function.invoke(first, second)).booleanValue();
    }
}
