package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Adapts a one-argument function to the m3.q_2 test interface so it can be passed where a
 * predicate is expected.
 */
public final class PredicateWrapper implements m3.q_2 {
    public final l_2 predicate;

    public PredicateWrapper(l_2 predicate) {
        this.predicate = predicate;
    }

    @Override // m3.q_2
    public final boolean test(Object p0) {
        l_2 function1 = this.predicate;
        n4.o_2.g(function1, "$tmp0");
        // The function must return a Boolean; any other result fails the cast and a null result
        // fails on unboxing.
        return ((Boolean) function1.invoke(p0)).booleanValue();
    }
}
