/*
 * Callback for a BLE control's id receiving a new byte value.
 */
package telvetor.auto.core_view_api.view.base.view

interface BleControlDataListener {

    fun onBleControlDataChange(id: Int, value: ByteArray)
}
