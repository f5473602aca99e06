package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Adapts the wrapped function to the mapper interface by passing each input straight through to
 * it.
 */
public final class SingleMapper3 implements m3.o_2 {
    public final l_2 function;

    public SingleMapper3(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
