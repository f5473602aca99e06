package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Delegates every value to SettingsBleNotificationsBasePresenter.applyListFirstMapper with the
 * stored function.
 */
public final class SettingsNotificationsMapper3 implements m3.o_2 {
    public final l_2 mapper;

    public SettingsNotificationsMapper3(l_2 mapper) {
        this.mapper = mapper;
    }

    @Override // m3.o_2
    public final Object apply(Object p0) {
        return SettingsBleNotificationsBasePresenter.applyListFirstMapper(p0, this.mapper);
    }
}
