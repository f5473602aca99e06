/*
 * Passes each item to the stored Kotlin function and returns its result as is, adding no cast and
 * no null check.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SettingsNotificationsTransformer implements Function {
    public final Function1 mapper;

    public SettingsNotificationsTransformer(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.mapper.invoke(obj);
    }
}
