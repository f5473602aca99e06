/*
 * Adapts a Kotlin two-argument function to an RxJava BiPredicate.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

public final class Function2Predicate implements io.reactivex.functions.BiPredicate {

    public final kotlin.jvm.functions.Function2 function;

    public Function2Predicate(kotlin.jvm.functions.Function2 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.BiPredicate
    public final boolean test(Object first, Object second) {
        kotlin.jvm.functions.Function2 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The function must return a Boolean: another type throws ClassCastException, and a null
        // result throws NullPointerException when unboxed.
        return ((Boolean) function.invoke(first, second)).booleanValue();
    }
}
