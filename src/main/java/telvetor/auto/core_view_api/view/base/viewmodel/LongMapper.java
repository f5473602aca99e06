package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a function to io.reactivex.functions.Function where the result must be a Long or null.
 */
public final class LongMapper implements io.reactivex.functions.Function {
    public final Function1 mapper;

    public LongMapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        Function1 function1 = this.mapper;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Long) function1.invoke(p0);
    }
}
