package telvetor.auto.core_view_api.view.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import rangebar.RangeBarView
import ru.renbenia.configurator.R

/**
 * Входная точка: значение в то или иное сек. настройку подаётся через свойство [data]
 * - при этом, [RangeBarValueInterpreter] должен конвертировать это значение в доступное
 * для настройки значение, интерпретируемое [RangeBarView]
 *
 */
class SettingsBleRangeBar(context: Context, attrs: AttributeSet?)
    : RangeBarView(context, attrs) {

    //region Fields
    //---------------------------------

    private var touchDownValue = 0f

    private var initialized = false

    // запрошенное извне состояние доступности
    private var enabled = true
    /**
     * - прослушивает и дополняет указываемое представлением значение под свой формат,
     * чтобы [dispatchValueChange] смог отдать его подключу
     */
    private var valueInterpretationListener: RangeBarValueInterpreter = RangeBarValueAdapter()

    /**
     * Holds the last device value passed to setValue; it starts as a single zero byte, so
     * dispatchValueChange before any setValue hands the interpreter that placeholder.
     */
    private var currentValue: ByteArray = byteArrayOf(0)

    private var bleControlDataChangeListener: BleControlDataListener? = null

    /**
     * - можно отключать внешние кнопки не глядя
     */
    private val components = ArrayList<View>()

    private var settingId: Short = 0

    private var valueOffset = 0

    //endregion

    //region Constructor block
    //---------------------------------

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RangeBar, 0, 0)
        try {
            settingId = typedArray.getInt(2, 0).toShort()
            valueOffset = typedArray.getInt(3, 0)
            if (!isInEditMode) {
                isEnabled = typedArray.getBoolean(1, true)
            }
        } finally {
            typedArray.recycle()
        }
    }

    //endregion

    //region Properties
    //---------------------------------

    var data: ByteArray
        get() = currentValue
        set(value) {
            setValue(value)
        }

    //endregion

    //region Methods
    //---------------------------------

    fun addComponent(component: View) {
        components.add(component)
        // Enabled only when both the outside request and the initialized flag are true; until
        // setValue delivers data, added buttons stay disabled even if enabled was requested.
        component.isEnabled = enabled == initialized && enabled
    }

    fun dispatchValueChange() {
        // The interpreter receives settingId plus valueOffset, while the listener gets the bare
        // settingId; for example settingId 5 with offset 2 is interpreted as 7 but reported as 5.
        val rbValue = valueInterpretationListener.getRangeBarValue(settingId + valueOffset, rightValue, currentValue)
        bleControlDataChangeListener?.onBleControlDataChange(settingId.toInt(), rbValue)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)

        when (event.action) {
            // Remember the pin value at touch start so release can tell whether the drag actually
            // moved it.
            MotionEvent.ACTION_DOWN -> touchDownValue = rightValue
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { // отпущ. контакт / (*не отпущ.)

                // Only a changed value is sent, so a tap or a drag back to the starting value
                // produces no device write; cancel is treated like release.
                if (touchDownValue != rightValue)
                    dispatchValueChange()
            }
        }

        return result
    }

    fun setDecButton(button: ImageButton) {
        button.isEnabled = isEnabled
        button.setOnClickListener(RangeBarDecrementListener(this))
        addComponent(button)
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // The view's own enabled state is the AND of the requested state and initialization, while
        // the requested value is kept separately so setInitialized can reapply it.
        super.setEnabled(enabled == initialized && enabled)
        components.forEach { it.isEnabled = enabled == initialized && enabled }
    }

    fun setIncButton(button: ImageButton) {
        button.isEnabled = isEnabled
        button.setOnClickListener(RangeBarOrLoginClickListener(this, 0))
        addComponent(button)
    }

    fun setValueInterpretationListener(listener: RangeBarValueInterpreter) {
        valueInterpretationListener = listener
    }

    fun setBleControlDataChangeListener(listener: BleControlDataListener?) {
        bleControlDataChangeListener = listener
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
        super.setEnabled(enabled == initialized && enabled)
        components.forEach { it.isEnabled = enabled == initialized && enabled }
    }

    fun setValue(value: ByteArray?) {
        // A null or empty value is ignored entirely, leaving the bar in its previous state and
        // initialization unchanged.
        if (value != null && value.isNotEmpty()) {
            setInitialized(true)
            currentValue = value
            try {
                // An IllegalArgumentException from the interpreter or the pin setter is only
                // logged; currentValue and initialization already reflect the new data.
                setSeekPinByValue(valueInterpretationListener.getRangeBarValue(settingId + valueOffset, value))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    interface RangeBarValueInterpreter {

        /**
         * - возвращает значение настройки, пригодное для раб. с [RangeBarView], из
         * [SettingsBleRangeBar.currentValue]
         */
        fun getRangeBarValue(settingId: Int, data: ByteArray): Float

        /**
         * - возвращает значение настройки, готовое для отправки BLE-подключу
         * ([BleControlDataListener] должен его обрабатывать), из выбранного значения в
         * представлении (value av.)
         * - в [data] передаётся значение сек. настройки, которое есть актуальным для устройства
         */
        fun getRangeBarValue(settingId: Int, rbValue: Float, data: ByteArray): ByteArray
    }

    //endregion
}
