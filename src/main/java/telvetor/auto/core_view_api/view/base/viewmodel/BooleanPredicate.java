/*
 * Adapts a Kotlin Function1 into an RxJava Predicate: test hands each item to the function and
 * unboxes its result as a Boolean.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class BooleanPredicate implements io.reactivex.functions.Predicate {
    public final Function1 function;

    public BooleanPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // A null or non-Boolean result fails here on unboxing or the cast.
        return (Boolean) this.function.invoke(obj);
    }
}
