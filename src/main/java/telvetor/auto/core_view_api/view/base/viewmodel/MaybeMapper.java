package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Passes each input unchanged to the wrapped function and returns whatever it produces.
 */
public final class MaybeMapper implements m3.o_2 {
    public final l_2 function;

    public MaybeMapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
