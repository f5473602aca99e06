package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Both branches invoke the function in the same way, so the kind does not change the result.
 */
public final class SingleMaybeMapper implements m3.o_2 {
    public final int kind;
    public final l_2 function;

    public SingleMaybeMapper(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.function.invoke(obj);
            default:
                return this.function.invoke(obj);
        }
    }
}
