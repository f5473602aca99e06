package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Delegates mapping to a long to the settings presenter with the value and function.
 */
public final class SettingsMapper2 implements m3.o_2 {

    public final l_2 function;

    public SettingsMapper2(l_2 function) {
        this.function = function;
    }

    @Override // m3.o_2
    public final Object apply(Object value) {
        return SettingsBasePresenter.mapToLongLambdaB(value, this.function);
    }
}
