package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

/**
 * Kind 0 hands each item to the settings presenter lambda, and any other value hands it to the
 * scan results lambda.
 */
public final class ScanOrSettingsConsumer implements m3.g_2 {
    public final l_2 function;
    public final int kind;

    public ScanOrSettingsConsumer(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            case 0:
                SettingsBasePresenter.onCreate$lambda28$lambda19(obj, function);
                return;
            default:
                ScanViewModelImpl.subscribeToScanResults$lambda1(obj, function);
                return;
        }
    }
}
