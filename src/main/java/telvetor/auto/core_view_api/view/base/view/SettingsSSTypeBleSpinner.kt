/*
 * A single-choice spinner that carries a second payload, currentData, and sends it under
 * settingType after each index write. It counts as initialized only while that payload is
 * non-empty, and it decodes through SsTypeSpinnerAdapter.
 */
package telvetor.auto.core_view_api.view.base.view

import android.content.Context
import android.util.AttributeSet
import ru.renbenia.configurator.R

class SettingsSSTypeBleSpinner : SettingsBleSpinner {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        multiChoice = false
        valueInterpretationListener = SsTypeSpinnerAdapter(this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsSSTypeBleSpinner, 0, 0)
        try {
            settingType = typedArray.getInt(0, 0)
        } finally {
            typedArray.recycle()
        }
    }

    override fun setInitialized(init: Boolean) {
        // Both a non-empty currentData and the base condition are required.
        super.setInitialized(init && currentData.isNotEmpty())
    }

    fun setValue2(dataBytes: ByteArray?) {
        dataBytes?.let {
            currentData = dataBytes
            // data returns the stored currentValue, so this applies that value again with the new
            // payload in place.
            setValue(data)
        }
    }

    override fun writeValue(index: Int) {
        super.writeValue(index)
        bleControlDataChangeListener?.onBleControlDataChange(settingType, currentData)
    }

    var currentData: ByteArray = ByteArray(0)

    var settingType: Int = 0

}
