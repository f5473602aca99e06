package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * The target is cast to l_2 on each test, so a target of any other type throws ClassCastException.
 */
public final class SettingsPredicate implements m3.q_2, okhttp3.o_2.b_2 {
    public final Object target;

    public SettingsPredicate(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        return SettingsBasePresenter.onCreate$lambda45$lambda28(obj, (l_2) this.target);
    }
}
