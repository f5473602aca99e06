package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Applies the function and casts its result to byte[]; a wrong type throws.
 */
public final class ByteArrayMapper implements m3.o_2 {

    public final l_2 function;

    public ByteArrayMapper(l_2 function) {
        this.function = function;
    }

    @Override // m3.o_2
    public final Object apply(Object value) {
        l_2 function = this.function;
        n4.o_2.g(function, "$tmp0");
        return (byte[]) function.invoke(value);
    }
}
