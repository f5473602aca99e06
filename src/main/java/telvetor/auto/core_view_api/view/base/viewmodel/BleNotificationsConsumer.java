package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Hands the value and function to the notifications presenter, which returns nothing.
 */
public final class BleNotificationsConsumer implements m3.g_2 {

    public final l_2 function;

    public BleNotificationsConsumer(l_2 function) {
        this.function = function;
    }

    @Override // m3.g_2
    public final void accept(Object value) {
        SettingsBleNotificationsBasePresenter.invokeVoidMapper(value, this.function);
    }
}
