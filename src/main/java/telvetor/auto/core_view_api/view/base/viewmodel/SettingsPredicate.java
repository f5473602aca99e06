package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * The target is cast to Function1 on each test, so a target of any other type throws ClassCastException.
 */
public final class SettingsPredicate implements io.reactivex.functions.Predicate {
    public final Object target;

    public SettingsPredicate(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        return (Boolean) ((Function1) this.target).invoke(obj);
    }
}
