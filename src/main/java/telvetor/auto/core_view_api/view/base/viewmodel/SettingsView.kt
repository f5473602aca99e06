/*
 * Base settings view contract: byte data per setting id, a progress toggle and a fetch-error
 * callback.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

interface SettingsView {
    fun setData(settingId: Int, data: ByteArray)
    fun showCommandProgress(enabled: Boolean)
    fun onSettingsFitchError(error: Throwable)
}
