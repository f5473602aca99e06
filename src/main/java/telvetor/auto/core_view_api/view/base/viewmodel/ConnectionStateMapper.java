package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 returning Boolean to a Predicate on the connection state.
 */
public final class ConnectionStateMapper implements Predicate {
    public final Function1 function;

    public ConnectionStateMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object value) {
        // The function must return a Boolean. null throws NullPointerException on unboxing, and
        // another type throws ClassCastException.
        return (Boolean) function.invoke(value);
    }
}
