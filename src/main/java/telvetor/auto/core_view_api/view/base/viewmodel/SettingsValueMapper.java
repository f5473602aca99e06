package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

public final class SettingsValueMapper implements m3.o_2 {
    public final l_2 function;

    public SettingsValueMapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return SettingsBasePresenter.onCreate$lambda30$lambda29(obj, this.function);
    }
}
