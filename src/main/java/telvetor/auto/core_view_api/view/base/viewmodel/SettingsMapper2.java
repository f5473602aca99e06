/*
 * Adapts a Kotlin one-argument function to an RxJava Function, returning its result uncast and
 * without checking the function for null.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class SettingsMapper2 implements io.reactivex.functions.Function {

    public final Function1 function;

    public SettingsMapper2(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
