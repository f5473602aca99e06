package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function to the io.reactivex.functions.Predicate test interface so it can be passed where a
 * predicate is expected.
 */
public final class PredicateWrapper implements io.reactivex.functions.Predicate {
    public final Function1 predicate;

    public PredicateWrapper(Function1 predicate) {
        this.predicate = predicate;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object p0) {
        Function1 function1 = this.predicate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The function must return a Boolean; any other result fails the cast and a null result
        // fails on unboxing.
        return ((Boolean) function1.invoke(p0)).booleanValue();
    }
}
