/*
 * View callback that receives whether GPS transmission is enabled.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

interface GpsTransmitView {
    fun setDeviceEnableGpsTransmit(enable: Boolean)
}
