/*
 * Tells the BleProSettingsView given as the first argument to show its command-not-supported
 * error; the second argument is ignored.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

public final class CommandNotSupportedConsumer implements io.reactivex.functions.BiConsumer {
    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object first, Object second) {
        BleProSettingsView bleProSettingsView = (BleProSettingsView) first;
        bleProSettingsView.showCommandNotSupportedError();
    }
}
