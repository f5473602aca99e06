package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a function to io.reactivex.functions.Function where the result must be a ObservableSource source; other results fail the cast.
 */
public final class ObservableMapper implements io.reactivex.functions.Function {
    public final Function1 mapper;

    public ObservableMapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        Function1 function1 = this.mapper;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (ObservableSource) function1.invoke(p0);
    }
}
