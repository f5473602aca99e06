package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Unboxes the function's result, so a null result throws NullPointerException instead of
 * evaluating to false.
 */
public final class BooleanPredicate implements m3.q_2 {
    public final l_2 function;

    public BooleanPredicate(l_2 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        return (Boolean) this.function.invoke(obj);
    }
}
