/*
 * Passes each value to the stored function and returns its result as is, with no null check on the
 * function and no cast.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class SettingsNotificationsMapper3 implements io.reactivex.functions.Function {
    public final Function1 mapper;

    public SettingsNotificationsMapper3(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        return this.mapper.invoke(p0);
    }
}
