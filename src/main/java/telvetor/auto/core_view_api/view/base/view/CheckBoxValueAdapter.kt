/*
 * Maps a single BLE byte to a checkbox state and back, ignoring the index.
 */
package telvetor.auto.core_view_api.view.base.view

internal class CheckBoxValueAdapter : SettingsBleCheckBox.ValueInterpreter {
    override fun isChecked(index: Int, fromValue: ByteArray): Boolean {
        // Empty data reads as unchecked, and only a first byte of exactly 1 counts as checked, so
        // 2 does not.
        return fromValue.isNotEmpty() && fromValue[0].toInt() == 1
    }

    override fun getCheckedValue(index: Int, fromValue: ByteArray): ByteArray {
        return byteArrayOf(1)
    }

    override fun getUncheckedValue(index: Int, fromValue: ByteArray): ByteArray {
        return byteArrayOf(0)
    }
}
