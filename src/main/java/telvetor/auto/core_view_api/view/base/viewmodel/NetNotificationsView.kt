/*
 * Settings view contract for network notifications: a device event list, two NetNotifications data
 * sets, device capability flags, and its own fetch-error callback.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import telvetor.auto.core_communication_api.net.model.NetNotifications

interface NetNotificationsView : SettingsView {
    fun setDeviceNotificationList(eventList: List<NotificationEvent>)
    fun setUniverseData(universeData: NetNotifications)
    fun setMobicarData(deltaData: NetNotifications)
    fun setNetDeviceParams(hasService: Boolean, isReceiverSupport: Boolean)
    fun onNetSettingsFitchError(error: Throwable)
}
