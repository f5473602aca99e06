/*
 * Adapts a Kotlin Function1 into an RxJava Function, returning exactly what the function returns
 * for each incoming item.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class SettingsValueMapper implements io.reactivex.functions.Function {
    public final Function1 function;

    public SettingsValueMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
