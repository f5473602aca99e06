package telvetor.auto.core_view_api.view.base.viewmodel

/**
 * The communication parameters screen: besides the settings it shows whether the roaming options
 * can be changed and how the PRO version option behaves.
 */
interface SettingsCommunicationView : SettingsView {
    fun setUniverseEnabled(enabled: Boolean)
    /**
     * Both flags arrive in one call, so the view updates the PRO option from one consistent state.
     */
    fun setDeviceOptions(connected: Boolean, proVersion: Boolean)
}
