package picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A NumberPicker that reports the selected position (value less minValue) to its listener.
 */
class ValuePicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    fun interface OnValueSelectedListener {
        fun onValueSelected(picker: ValuePicker, index: Int)
    }

    fun setOnValueSelectedListener(listener: OnValueSelectedListener?) {
        setOnValueChangedListener(listener?.let { l -> OnValueChangeListener { _, _, value -> l.onValueSelected(this, value - minValue) } })
    }
}
