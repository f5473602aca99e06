package telvetor.auto.core_view_api.view.base.viewmodel;

import telvetor.auto.core_communication_api.ble.model.BleSettings;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

/**
 * The target's type depends on the call: apply expects an m4.p_2 function, accept expects a
 * SettingsBasePresenter.
 */
public final class SettingsBiConsumer implements m3.b_2, m3.c_2 {

    public final Object target;

    public SettingsBiConsumer(Object target) {
        this.target = target;
    }

    @Override // m3.c_2
    public final Object apply(Object first, Object second) {
        return ScanViewModelImpl.invokeCombiner((m4.p_2) this.target, first, second);
    }

    @Override // m3.b_2
    public final void accept(Object first, Object second) {
        SettingsBasePresenter.applyBleSettingsToView((SettingsBasePresenter) this.target, (SettingsView) first, (BleSettings) second);
    }
}
