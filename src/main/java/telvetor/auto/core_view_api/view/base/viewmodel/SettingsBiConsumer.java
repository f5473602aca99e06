/*
 * Bridges one stored target to two RxJava interfaces, delegating each call to a static helper with
 * the target and both arguments.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import telvetor.auto.core_communication_api.ble.model.BleSettings;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

/**
 * The target's type depends on the call: apply expects an kotlin.jvm.functions.Function2 function, accept expects a
 * SettingsBasePresenter.
 */
public final class SettingsBiConsumer implements io.reactivex.functions.BiConsumer, io.reactivex.functions.BiFunction {

    public final Object target;

    public SettingsBiConsumer(Object target) {
        this.target = target;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object first, Object second) {
        // As a combiner, the target Function2 receives both values through
        // ScanViewModelImpl.invokeCombiner, and its result is what gets emitted.
        return ScanViewModelImpl.invokeCombiner((kotlin.jvm.functions.Function2) this.target, first, second);
    }

    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object first, Object second) {
        // As a consumer, the presenter applies the BleSettings in the second argument to the
        // SettingsView in the first.
        SettingsBasePresenter.applyBleSettingsToView((SettingsBasePresenter) this.target, (SettingsView) first, (BleSettings) second);
    }
}
