package telvetor.auto.core_view_api.view.base.viewmodel;

/**
 * Ignores the second argument and always shows the unsupported command error.
 */
public final class CommandNotSupportedConsumer implements m3.b_2 {
    @Override // m3.b_2
    public final void accept(Object first, Object second) {
        BleProSettingsView bleProSettingsView = (BleProSettingsView) first;
        bleProSettingsView.showCommandNotSupportedError();
    }
}
