package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The target is cast to Function1 on each test, so a target of any other type throws ClassCastException.
 */
public final class SettingsPredicate implements io.reactivex.functions.Predicate, okhttp3.o_2.b_2 {
    public final Object target;

    public SettingsPredicate(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        return SettingsBasePresenter.onCreate$lambda45$lambda28(obj, (Function1) this.target);
    }
}
