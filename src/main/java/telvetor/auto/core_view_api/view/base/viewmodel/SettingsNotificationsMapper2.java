package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Delegates to the settings notifications presenter, passing the value and the function unchanged.
 */
public final class SettingsNotificationsMapper2 implements m3.o_2 {

    public final l_2 function;

    public SettingsNotificationsMapper2(l_2 function) {
        this.function = function;
    }

    @Override // m3.o_2
    public final Object apply(Object value) {
        return SettingsBleNotificationsBasePresenter.applySettingsRequestMapper(value, this.function);
    }
}
