package telvetor.auto.core_view_api.view.base.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import ru.renbenia.configurator.R

/**
 * A text setting row: the title, and under it the setting's value as [ValueInterpretationListener.getEditorSubtitle]
 * shows it. A click opens an input dialog; the entered text is turned into the setting's bytes by
 * [ValueInterpretationListener.getEditableValue] and handed to the [BleControlDataListener].
 */
class SettingsBleEditor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val tvTitle = TextView(context)
    private val tvSubtitle = TextView(context)

    private var settingId = 0
    private var maxLength = 0
    private var digits: String? = null
    private var inputType = InputType.TYPE_CLASS_TEXT
    private var editable = true

    /**
     * The row is enabled only once a value has arrived and the caller has asked for it.
     * requestedEnabled keeps that request until then.
     */
    private var initialized = false
    private var requestedEnabled = true

    private var valueInterpretationListener: ValueInterpretationListener? = null
    private var bleControlDataChangeListener: BleControlDataListener? = null

    /**
     * Empty until the first setValue. data hands out this same array, not a copy.
     */
    private var value: ByteArray = ByteArray(0)

    val data: ByteArray
        get() = value

    init {
        orientation = VERTICAL
        addView(tvTitle)
        addView(tvSubtitle)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.SettingsBleEditor, 0, 0)
        try {
            maxLength = ta.getInt(R.styleable.SettingsBleEditor_android_maxLength, 0)
            digits = ta.getString(R.styleable.SettingsBleEditor_android_digits)
            editable = ta.getBoolean(R.styleable.SettingsBleEditor_android_editable, true)
            tvTitle.text = ta.getString(R.styleable.SettingsBleEditor_android_title)
            inputType = ta.getInt(R.styleable.SettingsBleEditor_android_inputType, InputType.TYPE_CLASS_TEXT)
            settingId = ta.getInt(R.styleable.SettingsBleEditor_settingId, 0)
            // Skipped in the layout preview, where no value ever arrives and the row would
            // otherwise show disabled.
            if (!isInEditMode) {
                isEnabled = ta.getBoolean(R.styleable.SettingsBleEditor_settingEnabled, true)
            }
        } finally {
            // In finally, so the TypedArray is recycled even if a read throws.
            ta.recycle()
        }

        setOnClickListener { showEditDialog() }
    }

    fun setValueInterpretationListener(listener: ValueInterpretationListener?) {
        valueInterpretationListener = listener
    }

    fun setBleControlDataChangeListener(listener: BleControlDataListener?) {
        bleControlDataChangeListener = listener
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun setData(data: ByteArray) {
        setValue(data)
    }

    /**
     * Shows the value and enables the row; null is ignored. An empty array is a value too (no
     * text), so the listener can hide what belongs to it.
     */
    fun setValue(data: ByteArray?) {
        if (data != null) {
            value = data
            setInitialized(true)
            // With no listener, or when the listener returns null, the bytes are shown as text in
            // the platform's default charset.
            tvSubtitle.text = valueInterpretationListener?.getEditorSubtitle(settingId, data) ?: String(data)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        requestedEnabled = enabled
        // Whatever the caller asks, the row stays disabled until a value is set.
        super.setEnabled(enabled && initialized)
        tvTitle.isEnabled = isEnabled
        tvSubtitle.isEnabled = isEnabled
    }

    private fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
        setEnabled(requestedEnabled)
    }

    private fun showEditDialog() {
        // Ignores clicks on read-only rows and on rows still waiting for a value.
        if (!editable || !isEnabled) return
        val editText = EditText(context)
        editText.inputType = inputType
        // 0, the default when the attribute is absent, means no length limit.
        if (maxLength > 0) {
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        digits?.let { editText.keyListener = DigitsKeyListener.getInstance(it) }
        // Prefilled with the displayed text, which may differ from the raw bytes.
        editText.setText(tvSubtitle.text)
        AlertDialog.Builder(context)
            .setTitle(tvTitle.text)
            .setView(editText)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val newValue = valueInterpretationListener?.getEditableValue(settingId, editText.text.toString())
                    ?: editText.text.toString().toByteArray()
                // The entered value shows at once, before the unit reports it back.
                setValue(newValue)
                bleControlDataChangeListener?.onBleControlDataChange(settingId, newValue)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    interface ValueInterpretationListener {

        /**
         * The bytes to write for the text the user entered.
         */
        fun getEditableValue(settingId: Int, fromValue: String): ByteArray

        /**
         * The text shown for the setting's bytes.
         */
        fun getEditorSubtitle(settingId: Int, fromValue: ByteArray): String?
    }
}
