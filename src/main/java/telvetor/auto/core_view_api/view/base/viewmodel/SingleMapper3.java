/*
 * RxJava Function that passes each item to the wrapped Kotlin Function1 and returns the function's
 * result.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class SingleMapper3 implements io.reactivex.functions.Function {
    public final Function1 function;

    public SingleMapper3(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
