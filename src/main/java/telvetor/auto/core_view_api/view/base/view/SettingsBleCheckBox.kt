/*
 * Provides a settings row made of a checkbox, title and subtitle whose checked state is decoded
 * from device bytes by a pluggable ValueInterpreter. The init block reads its control id, offset,
 * drawable, texts and enabled flag from XML attributes. setValue stores incoming bytes and derives
 * the checked state from them. A tap calls toggle, which asks the interpreter for the new bytes
 * and passes them to the BleControlDataListener. The enabled state combines what callers request
 * with whether data has arrived, and it propagates to the dependent views.
 */
package telvetor.auto.core_view_api.view.base.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.renbenia.configurator.R

class SettingsBleCheckBox(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    companion object {
        private const val DEFAULT_ATTR_INDEX = 0
    }

    private lateinit var root: View

    private lateinit var checkBox: CheckBox
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView

    private var initialized: Boolean = false
    private var requestedEnabled: Boolean = true

    private var bleControlDataChangeListener: BleControlDataListener? = null
    private val dependentViews = mutableListOf<View>()
    private val uncheckedDependentViews = mutableListOf<View>()

    private var controlId: Short = 0
    private var valueOffset: Int = 0

    /**
     * Decodes and encodes bytes using the key controlId + valueOffset, so several checkboxes can
     * share one control id and read different parts of it.
     */
    private var valueInterpreter: ValueInterpreter = CheckBoxValueAdapter()

    private var value: ByteArray = byteArrayOf(0)

    private fun setSubtitle(subtitle: String?) {
        if (subtitle.isNullOrBlank()) {
            tvSubtitle.visibility = View.GONE
        } else {
            tvSubtitle.text = subtitle
        }
    }

    /**
     * The view is enabled from the current checked state immediately, before the next update.
     */
    fun addDependentView(dependentView: View) {
        dependentView.isEnabled = isCheckBoxChecked()
        dependentViews.add(dependentView)
    }

    fun applyEnabledState(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        root.isEnabled = isEnabled
        tvTitle.isEnabled = isEnabled
        tvSubtitle.isEnabled = isEnabled
        checkBox.isEnabled = isEnabled
        updateDependentViews()
    }

    fun isCheckBoxChecked() = checkBox.isChecked

    /**
     * Only the checkbox state changes here; value keeps the old bytes until setValue delivers new
     * ones. With controlId 0 nothing is sent.
     */
    fun toggle() {
        val isChecked = !isCheckBoxChecked()
        checkBox.isChecked = isChecked
        updateDependentViews()
        if (controlId != 0.toShort()) {
            val newValue = if (isChecked) valueInterpreter.getCheckedValue(controlId + valueOffset, value) else valueInterpreter.getUncheckedValue(controlId + valueOffset, value)
            bleControlDataChangeListener?.onBleControlDataChange(controlId.toInt(), newValue)
        }
    }

    fun updateDependentViews() {
        for (v in dependentViews) {
            v.isEnabled = isEnabled && isCheckBoxChecked()
        }
        for (v in uncheckedDependentViews) {
            v.isEnabled = isEnabled && !isCheckBoxChecked()
        }
    }

    fun getData(): ByteArray = value

    fun setData(data: ByteArray) {
        setValue(data)
    }

    /**
     * Null or empty data is ignored and leaves the row uninitialized. Setting isChecked here also
     * fires any listener from setOnCheckedChangeListener.
     */
    fun setValue(data: ByteArray?) {
        data?.let {
            if (data.isNotEmpty()) {
                setInitialized(true)
                value = it
                checkBox.isChecked = valueInterpreter.isChecked(controlId + valueOffset, it)
                // Skips the check animation, because this state comes from the device rather than
                // a tap.
                checkBox.jumpDrawablesToCurrentState()
                updateDependentViews()
            }
        }
    }

    /**
     * The row is enabled only when enabling is requested and data has arrived. For example, a true
     * request with initialized false stays disabled, and the request is remembered so that
     * setInitialized can apply it later.
     */
    override fun setEnabled(isEnabled: Boolean) {
        requestedEnabled = isEnabled
        applyEnabledState(isEnabled && isEnabled == initialized)
    }

    fun setInitialized(isInitialized: Boolean) {
        initialized = isInitialized
        applyEnabledState(requestedEnabled && requestedEnabled == initialized)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkBox.setOnCheckedChangeListener(listener)
    }

    fun setBleControlDataChangeListener(listener: BleControlDataListener?) {
        bleControlDataChangeListener = listener
    }

    private var rootClickListener: View.OnClickListener? = null

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    interface ValueValidateListener

    interface ValueUpdateListener

    interface ValueInterpreter {
        fun isChecked(id: Int, valuePattern: ByteArray): Boolean
        fun getCheckedValue(id: Int, oldValue: ByteArray): ByteArray
        fun getUncheckedValue(id: Int, oldValue: ByteArray): ByteArray
    }

    fun setValueInterpretationListener(valueInterpretationListener: ValueInterpreter) {
        valueInterpreter = valueInterpretationListener
    }

    fun setValueUpdateListener(listener: ValueUpdateListener?) {

    }

    fun setValueValidateListener(listener: ValueValidateListener?) {

    }

    /**
     * Overrides the normal view click so the listener is kept for root taps, which receive this
     * row as the clicked view.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // While a listener is set, a click on the root goes to it instead of toggling the checkbox.
        rootClickListener = l
    }

    init {
        val view = inflate(context, R.layout.view_settings_ble_check_box, this)
        root = view.findViewById(R.id.ll_root)
        checkBox = view.findViewById(R.id.cb_setting)
        tvTitle = view.findViewById(R.id.tv_title)
        tvSubtitle = view.findViewById(R.id.tv_subtitle)

        root.setOnClickListener {
            val listener = rootClickListener
            if (listener != null) listener.onClick(this) else toggle()
        }

        // Attribute indexes follow the styleable order as read below: 0 title, 1 subtitle, 2
        // button drawable, 3 enabled, 4 control id, 5 value offset.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SettingsBleCheckBox, DEFAULT_ATTR_INDEX, DEFAULT_ATTR_INDEX)

        try {
            controlId = ta.getInt(4, 0).toShort()
            valueOffset = ta.getInt(5, 0)

            ta.getResourceId(2, 0).apply {
                if (this != 0) {
                    checkBox.buttonDrawable = ContextCompat.getDrawable(context, this)
                }
            }

            val title = ta.getString(0)
            val subtitle = ta.getString(1)
            // With neither text, the root shrinks to wrap the bare checkbox without padding.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subtitle)) {
                root.setPadding(0, 0, 0, 0)
                (root.layoutParams as LayoutParams).apply {
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                    root.layoutParams = this
                }
            } else {
                setTitle(ta.getString(0))
                setSubtitle(ta.getString(1))
            }

            // The layout preview skips this, so previews are not disabled. At runtime the flag
            // only records the request, because the row stays disabled until setValue delivers
            // data.
            if (!isInEditMode) {
                isEnabled = ta.getBoolean(3, true)
            }
        } finally {
            ta.recycle()
        }

    }
}
