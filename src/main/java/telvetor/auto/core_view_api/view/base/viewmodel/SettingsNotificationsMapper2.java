/*
 * Passes each value through a wrapped Kotlin one-argument function and returns its result as is; a
 * null function fails only at the first value.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class SettingsNotificationsMapper2 implements io.reactivex.functions.Function {

    public final Function1 function;

    public SettingsNotificationsMapper2(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }
}
