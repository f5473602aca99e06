package telvetor.auto.core_view_api.view.base.view

/**
 * Преобразует данные БЛЕ в значение [Float] для диапазона и обратно
 */
internal class RangeBarValueAdapter : SettingsBleRangeBar.RangeBarValueInterpreter {
    override fun getRangeBarValue(index: Int, fromValue: ByteArray): Float {
        // Reads the first byte as signed, so 0xFF gives -1.0; an empty array throws.
        return fromValue[0].toFloat()
    }

    override fun getRangeBarValue(index: Int, value: Float, currentValue: ByteArray): ByteArray {
        // The float is truncated and then narrowed to a byte, so 2.9 gives 2 and 200 wraps to -56.
        return byteArrayOf(value.toInt().toByte())
    }
}
