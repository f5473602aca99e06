/*
 * Settings view that also shows two device options and a universe-enabled flag.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

interface NetSettingsView : SettingsView {
    fun setDeviceOptions(valueSocial: Boolean, valueServiceMode: Boolean)
    fun setUniverseEnabled(enabled: Boolean)
}
