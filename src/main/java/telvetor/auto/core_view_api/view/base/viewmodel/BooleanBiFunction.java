package telvetor.auto.core_view_api.view.base.viewmodel;

/**
 * Adapts a two-argument function to m3.c_2 where the result must be a Boolean or null.
 */
public final class BooleanBiFunction implements m3.c_2 {
    public final m4.p_2 function;

    public BooleanBiFunction(m4.p_2 function) {
        this.function = function;
    }

    @Override // m3.c_2
    public final Object apply(Object p0, Object p1) {
        m4.p_2 function2 = this.function;
        n4.o_2.g(function2, "$tmp0");
        return (Boolean) function2.invoke(p0, p1);
    }
}
