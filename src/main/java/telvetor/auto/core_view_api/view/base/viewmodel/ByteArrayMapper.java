/*
 * Wraps a Kotlin one-argument function as an RxJava Function whose result must be a byte array.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class ByteArrayMapper implements io.reactivex.functions.Function {

    public final Function1 function;

    public ByteArrayMapper(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        Function1 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        // A result of another type throws ClassCastException; a null result passes the cast.
        return (byte[]) function.invoke(value);
    }
}
