/*
 * RxJava Function that applies the wrapped Kotlin Function1 to each item and returns its result
 * unchanged.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class SettingsMapper3 implements io.reactivex.functions.Function {
    public final Function1 function;

    public SettingsMapper3(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
