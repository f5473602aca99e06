/*
 * Wraps a Kotlin Function1 as an RxJava Function and returns its result unchanged, with no null
 * check on the function.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SettingsNotificationsMapper implements Function {
    public final Function1 mapper;

    public SettingsNotificationsMapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.mapper.invoke(obj);
    }
}
