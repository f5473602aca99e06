package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Applies the wrapped function and casts its result to ObservableSource; a wrong type throws
 * ClassCastException.
 */
public final class SingleMappingFunction implements io.reactivex.functions.Function {

    public final Function1 function;

    public SingleMappingFunction(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        int initMarker = FirmwareBleUpdateBasePresenter.INIT_MARKER;
        Function1 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (ObservableSource) function.invoke(value);
    }
}
