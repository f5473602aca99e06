/*
 * Settings view that also shows GPS transmitter state and command-not-supported errors.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

interface BleProSettingsView : SettingsView {
    fun setGpsTransmitterState(enableGps: Boolean, withState: Boolean)
    fun showCommandNotSupportedError()
}
