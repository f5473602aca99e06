package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Delegates every input, together with the wrapped function, to one fixed settings presenter
 * lambda.
 */
public final class SettingsMapper3 implements m3.o_2 {
    public final l_2 function;

    public SettingsMapper3(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return SettingsBasePresenter.onCreate$lambda45$lambda25$lambda24(obj, this.function);
    }
}
