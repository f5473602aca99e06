/*
 * Invokes the wrapped Kotlin lambda on each item and returns the result typed as ObservableSource,
 * as flatMap in ApproximatePositionCreator needs.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts Function1 to Function; the mapper must return a ObservableSource.
 */
public final class SingleResultMapper implements Function {
    public final Function1 mapper;

    public SingleResultMapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 mapper = this.mapper;
        // A null lambda is caught only when the first item is mapped.
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (ObservableSource) mapper.invoke(obj);
    }
}
