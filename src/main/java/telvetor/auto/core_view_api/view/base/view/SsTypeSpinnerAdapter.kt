package telvetor.auto.core_view_api.view.base.view

/**
 * Подготавливает данные для [SettingsSSTypeBleSpinner]
 */
internal class SsTypeSpinnerAdapter constructor(
        private val spinner: SettingsSSTypeBleSpinner
) : SettingsBleSpinner.SpinnerValueInterpreter {
    override fun getSpinnerIndex(index: Int, fromValue: ByteArray): Int {
        // Получает value из БЛЕ, которые указывают выборку, и converts в index значения из спинера

        if (fromValue[0].toInt() == 0) return 0
        // Uses the value cached by getSpinnerValue: a positive BLE byte maps to index 1 only when
        // the cached first byte is 0, otherwise to 2.
        if (fromValue[0] > 0 && spinner.currentValue.isNotEmpty() && spinner.currentValue[0].toInt() == 0) return 1
        return 2
    }

    /**
     * Index 1 caches 0 and index 2 caches 1, while both send 1, so the cache is what tells them
     * apart later.
     */
    override fun getSpinnerValue(index: Int, uiIndex: Int): ByteArray {
        // Получает значение из спинера, которые указывают выборку, и converts в value для БЛЕ
        val current: ByteArray = byteArrayOf((if (uiIndex == 2) 1 else 0).toByte())
        spinner.currentValue = current
        // Only index 0 sends 0; indexes 1 and 2 both send 1.
        return byteArrayOf(if (uiIndex == 0) 0 else 1.toByte())
    }

    override fun getSpinnerChoices(index: Int, value: ByteArray, nbBits: Int): BooleanArray {
        // Получает value из БЛЕ, которые указывают выборку, и converts в index значения из спинера
        return SettingsBleSpinner.SpinnerValueInterpreter.ChoiceBitsCodec.unpackChoices(value, nbBits)
    }

    override fun getSpinnerValue(index: Int, choicesBits: BooleanArray): ByteArray {
        // Получает значение из спинера, которые указывают выборку, и converts в value для БЛЕ
        return SettingsBleSpinner.SpinnerValueInterpreter.ChoiceBitsCodec.packChoices(choicesBits)
    }
}
