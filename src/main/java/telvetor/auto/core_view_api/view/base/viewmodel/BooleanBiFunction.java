package telvetor.auto.core_view_api.view.base.viewmodel;

/**
 * Adapts a two-argument function to io.reactivex.functions.BiFunction where the result must be a Boolean or null.
 */
public final class BooleanBiFunction implements io.reactivex.functions.BiFunction {
    public final kotlin.jvm.functions.Function2 function;

    public BooleanBiFunction(kotlin.jvm.functions.Function2 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object p0, Object p1) {
        kotlin.jvm.functions.Function2 function2 = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function2, "$tmp0");
        return (Boolean) function2.invoke(p0, p1);
    }
}
