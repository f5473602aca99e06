/*
 * Wraps a Kotlin Function1 as an RxJava Predicate, so a Boolean-returning lambda can filter a
 * stream.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FirmwareBleUpdateFilter implements Predicate {
    public final Function1 predicate;

    public FirmwareBleUpdateFilter(Function1 function1) {
        this.predicate = function1;
    }

    @Override
    public final boolean test(Object obj) {
        int flags = FirmwareBleUpdateBasePresenter.flags;
        Function1 predicate = this.predicate;
        // A null function fails fast here, and a null result would throw when unboxed to boolean.
        Intrinsics.checkNotNullParameter(predicate, "$tmp0");
        return (Boolean) predicate.invoke(obj);
    }
}
