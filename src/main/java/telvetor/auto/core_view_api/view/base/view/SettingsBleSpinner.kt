/*
 * Shows a device setting as a clickable row with a title and a subtitle for the current choice,
 * and lets the user change it in a single-choice or multi-choice dialog. Raw setting bytes come in
 * through setValue or data. The replaceable SpinnerValueInterpreter decodes them into
 * currentChoices and currentChoice, and the subtitle is rebuilt from entries. A choice made in the
 * dialog is encoded by the same interpreter and passed to BleControlDataListener with settingId.
 * The row is enabled only when the caller's enabled request is true and a non-empty value has been
 * received, and the number of entries sets how many choice bits are decoded.
 */
package telvetor.auto.core_view_api.view.base.view

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.util.BitSet
import ru.renbenia.configurator.R

/**
 * Входная точка: значение в то или иное сек. настройку подаётся через свойство [data]
 * - при этом, [SpinnerValueInterpreter] должен конвертировать это значение в доступное
 * для настройки значение, интерпретируемое [SettingsBleSpinner]
 */
open class SettingsBleSpinner : LinearLayout {

    //region Fields
    //---------------------------------

    private var initialized = false

    // запрошенное извне состояние доступности
    private var enabled = true

    /**
     * Last non-empty setting bytes received; while it is empty, the row click opens no dialog and
     * neither writeValue sends anything.
     */
    internal var currentValue: ByteArray = ByteArray(0)

    /**
     * One flag per entry for multi-choice mode; its length follows entries and sets how many bits
     * setValue decodes.
     */
    private var currentChoices: BooleanArray = BooleanArray(0)

    private var currentChoice = 0 // индекс текущего выбора, используется при одиночном выборе

    /**
     * Read from styleable index 4; a value of 0 keeps both writeValue variants silent.
     */
    private var settingId: Short = 0

    /**
     * Internal so the SS-type subclass can send its extra payload through the same listener.
     */
    internal var bleControlDataChangeListener: BleControlDataListener? = null

    private lateinit var root: View
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView

    //endregion

    //region Constructor block
    //---------------------------------

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this as root adds the layout as children of this LinearLayout, so the
        // lookups below search that tree.
        val view = inflate(context, R.layout.view_spinner_choice, this)
        root = view.findViewById(R.id.ll_root)
        tvTitle = view.findViewById(R.id.tv_title)
        tvSubtitle = view.findViewById(R.id.tv_subtitle)

        root.setOnClickListener { v ->

            if (currentValue.isNotEmpty()) { // иначе фабрично не заданный spinner будет открывать диалог
                // Cancelling or dismissing the dialog leaves currentChoice, currentChoices and the
                // device value unchanged.
                val dlgBuilder = AlertDialog.Builder(v.context)
                        .setCancelable(true)
                        .setTitle(tvTitle.text)
                        .setNegativeButton(android.R.string.cancel, null)
                if (multiChoice)
                    // The dialog is given a copy of currentChoices, so checkbox toggles reach
                    // that array only when OK is pressed.
                    dlgBuilder.setMultiChoiceItems(entries, currentChoices.copyOf(), null)
                            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                                val cur =
                                        (dialog as AlertDialog).listView.checkedItemPositions
                                // checkedItemPositions is sparse, so positions with no entry read
                                // as false through the default in cur[i, false]; e.g. with three
                                // entries and only item 2 checked the result is [false, false,
                                // true].
                                for (i in currentChoices.indices) {
                                    currentChoices[i] = cur[i, false]
                                }
                                setSubtitle()
                                writeValue(currentChoices)
                            }
                else
                    dlgBuilder.setSingleChoiceItems(entries, currentChoice) { dialog, which ->
                        dialog.dismiss()
                        // A single-choice tap takes effect at once: the dialog closes and the
                        // index is sent, with no OK step.
                        currentChoice = which
                        setSubtitle()
                        writeValue(currentChoice)
                    }

                dlgBuilder.show()
            }
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsBleSpinner, defStyleAttr, 0)
        try {
            settingId = typedArray.getInt(4, 0).toShort()

            setTitle(typedArray.getString(0))
            tvSubtitle.text = null

            // With no array attribute the id is 0, getStringArray throws NotFoundException, and
            // the empty catch leaves entries empty.
            val arrayId = typedArray.getResourceId(3, 0)
            try {
                val list = context.resources.getStringArray(arrayId)
                entries = list
            } catch (e: Resources.NotFoundException) {
            }

            // At this point initialized is still false, so the entries and multiChoice setters
            // only store and size their state and redraw nothing.
            multiChoice = typedArray.getBoolean(1, false)

            // This goes through the setEnabled override, so the row starts disabled whatever the
            // attribute says until a non-empty value arrives.
            if (!isInEditMode)
                isEnabled = typedArray.getBoolean(2, true)

        } finally {
            typedArray.recycle()
        }
    }

    //endregion

    companion object {
        // The Java listener classes (ClickListenerAdapter, DialogClickListener,
        // DialogClickListenerAdapter) run the listeners set in init: the row click, a tap on a
        // single-choice item and the multi-choice OK button.
        @JvmStatic
        fun handleClick(spinner: SettingsBleSpinner, v: View) = spinner.root.callOnClick()

        /**
         * getChildAt counts only visible rows, so the position is shifted by firstVisiblePosition;
         * if that row is out of view, the child passed is null.
         */
        @JvmStatic
        fun onSingleChoiceSelected(spinner: SettingsBleSpinner, dialog: DialogInterface, which: Int) =
                (dialog as AlertDialog).listView.let { it.performItemClick(it.getChildAt(which - it.firstVisiblePosition), which, it.getItemIdAtPosition(which)) }

        /**
         * which is a DialogInterface button constant such as BUTTON_POSITIVE; clicking that button
         * runs its listener, e.g. the multi-choice OK handler.
         */
        @JvmStatic
        fun handleDialogClick(spinner: SettingsBleSpinner, dialog: DialogInterface, which: Int) =
                (dialog as AlertDialog).getButton(which).performClick()
    }

    //region Custom Listeners / Interfaces
    //---------------------------------

    interface IndexChangeListener {
        /**
         * Called by setValue and by the multiChoice setter, only in single-choice mode, with
         * currentChoice.
         */
        fun onIndexChanged(index: Int)
    }

    //endregion

    //region Properties
    //---------------------------------

    var entries: Array<String> = arrayOf()
        set(value) {
            field = value
            // Once a value is held, the choices are decoded again from currentValue for the new
            // entry count; before that, an all-false array only fixes the count for the first
            // setValue.
            if (initialized) {
                currentChoices = valueInterpretationListener.getSpinnerChoices(settingId.toInt(), currentValue, value.size)
                setSubtitle()
            } else
                currentChoices = BooleanArray(value.size)
        }

    /**
     * - сообщает индекс текущего выбора при одиночном выборе
     */
    var indexChangeListener: IndexChangeListener? = null

    /**
     * - если свойство включено, то возможен множественный выбор
     */
    var multiChoice: Boolean = false
        set(value) {
            // Turning multi-choice off on an initialized view reports the held index; in both
            // cases the subtitle is rebuilt in the new mode's format.
            field = value
            if (initialized) {
                if (!value)
                    indexChangeListener?.onIndexChanged(currentChoice)

                setSubtitle()
            }
        }

    /**
     * Assigning an empty array disables the row and keeps the old bytes, because the setter goes
     * through setValue.
     */
    var data: ByteArray
        get() = currentValue
        set(value) {
            setValue(value)
        }

    /**
     * - прослушивает и дополняет указываемый выбор под свой формат, чтобы [writeValue] смог
     * отдать его устр-ву
     */
    internal var valueInterpretationListener: SpinnerValueInterpreter =
            object : SpinnerValueInterpreter {

                override fun getSpinnerChoices(settingId: Int, value: ByteArray, count: Int): BooleanArray {
                    return SpinnerValueInterpreter.ChoiceBitsCodec.unpackChoices(value, count)
                }

                // The first byte is sign-extended, so 0x7F gives 127 and 0x80 gives -128.
                override fun getSpinnerIndex(settingId: Int, fromValue: ByteArray): Int {
                    return fromValue[0].toInt()
                }

                // Only the low 8 bits of index are kept, e.g. 2 becomes [0x02].
                override fun getSpinnerValue(settingId: Int, index: Int): ByteArray {
                    return byteArrayOf(index.toByte())
                }

                override fun getSpinnerValue(settingId: Int, choices: BooleanArray): ByteArray {
                    return SpinnerValueInterpreter.ChoiceBitsCodec.packChoices(choices)
                }

            }

    //endregion

    //region Init Methods
    //---------------------------------

    private fun enableComponents(enable: Boolean) {
        // super.setEnabled skips the override, so the requested enabled flag is not overwritten;
        // the three children are switched too so they show the same state.
        super.setEnabled(enable)
        root.isEnabled = enable
        tvTitle.isEnabled = enable
        tvSubtitle.isEnabled = enable
    }

    interface SpinnerValueInterpreter {

        /**
         * - возвращает текущий выбор (отображается его [String]-репрезентация) по значению настройки
         */
        fun getSpinnerIndex(settingId: Int, fromValue: ByteArray): Int

        /**
         * - возвращает значение настройки, готовое для отправки BLE-подключу
         * ([BleControlDataListener] должен его обрабатывать), из выбранной позиции
         * в представлении (выпадающий список av.)
         */
        fun getSpinnerValue(settingId: Int, index: Int): ByteArray

        /**
         * - возвращает значение настройки, готовое для отправки BLE-подключу
         * ([BleControlDataListener] должен его обрабатывать), из набора выбранных позиций
         * в представлении (выпадающий список av.)
         */
        fun getSpinnerValue(settingId: Int, choices: BooleanArray): ByteArray

        /**
         * - возвращает отображаемые текущие выборы по значению настройки
         */
        fun getSpinnerChoices(settingId: Int, value: ByteArray, count: Int): BooleanArray

        /**
         * - удобные средства для чтения/записи множеств изолированных настроечных бит
         */
        object ChoiceBitsCodec {

            fun unpackChoices(fromValue: ByteArray, choices: Int): BooleanArray {
                val choicesArr = BooleanArray(choices)
                // BitSet.valueOf reads the bytes little-endian, with bit i taken from bit i % 8 of
                // byte i / 8; e.g. [0x05] with 3 choices gives [true, false, true], and bits past
                // the data read false.
                val bits = BitSet.valueOf(fromValue)

                for (i in 0 until choices) {
                    choicesArr[i] = bits[i]
                }

                return choicesArr
            }

            fun packChoices(choices: BooleanArray): ByteArray {
                val bits = BitSet(choices.size)
                for (i in choices.indices) {
                    bits[i] = choices[i]
                }

                // toByteArray drops trailing zero bytes and is empty when no bit is set, so
                // copyOf(1) always returns one byte: [true, false, true] gives [0x05], all false
                // gives [0x00], and choices from index 8 on are not included.
                return bits.toByteArray().copyOf(1)
            }
        }
    }

    //endregion

    //region Methods
    //---------------------------------

    private fun setSubtitle() {
        if (multiChoice)
        {
            var text = ""

            // With more than one selection, each chosen entry gets its first letter lowercased, a
            // leading '-' and a trailing ';'; a single selection shows the entry unchanged.
            val multiple = currentChoices.count { it } > 1
            currentChoices.forEachIndexed { i, isSelected ->

                if (isSelected) {
                    text += if (multiple)
                        "-${entries[i].replaceFirstChar { it.lowercase() }};\n"
                    else
                        "${entries[i]}\n"
                }
            }

            // trim removes the final newline; e.g. Alpha and Beta both chosen give
            // "-alpha;\n-beta;", and no choice gives an empty subtitle.
            tvSubtitle.text = text.trim()
        }
        else
            if (currentChoice < entries.size)
                // If the index is not below the entry count, the previous subtitle stays.
                tvSubtitle.text = entries[currentChoice]
    }

    fun setValueInterpretationListener(listener: SpinnerValueInterpreter) {
        valueInterpretationListener = listener
    }

    fun setBleControlDataChangeListener(listener: BleControlDataListener?) {
        bleControlDataChangeListener = listener
    }

    /**
     * Open so subclasses can add conditions; the row is enabled only when init and the external
     * request are both true.
     */
    open fun setInitialized(init: Boolean) {
        initialized = init
        enableComponents(enabled == init && enabled)
    }

    private fun setTitle(text: String?) {
        tvTitle.text = text
    }

    fun setValue(value: ByteArray?) {
        // A null or empty value disables the row but keeps the previous bytes and choices.
        setInitialized(value != null && value.isNotEmpty())

        if (value != null && value.isNotEmpty()) {
            currentValue = value
            // Decoded with the current array length, which the entries setter fixes; with no
            // entries yet this gives an empty array.
            currentChoices = valueInterpretationListener.getSpinnerChoices(settingId.toInt(), currentValue, currentChoices.size)

            // Both forms are decoded on every value, so switching multiChoice later needs no new
            // value.
            currentChoice = valueInterpretationListener.getSpinnerIndex(settingId.toInt(), currentValue)

            if (!multiChoice)
                indexChangeListener?.onIndexChanged(currentChoice)

            setSubtitle()
        }

    }

    /**
     * The request is kept in enabled so that a later setInitialized(true) can apply it.
     */
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        enableComponents(enabled == initialized && enabled)
    }

    /**
     * - после получения индекса выбора
     */
    open fun writeValue(index: Int) {
        if (currentValue.isNotEmpty() && settingId.toInt() != 0) {
            valueInterpretationListener.getSpinnerValue(settingId.toInt(), index)
                    .let {
                        bleControlDataChangeListener?.onBleControlDataChange(settingId.toInt(), it)
                    }
        }
    }

    /**
     * - после получения регистра-маски выборов
     */
    private fun writeValue(choices: BooleanArray) {
        // Same guards as the index variant; called from the multi-choice OK handler with the
        // updated currentChoices.
        if (currentValue.isNotEmpty() && settingId.toInt() != 0) {
            valueInterpretationListener.let {
                it.getSpinnerValue(settingId.toInt(), choices)
                        .let {
                            bleControlDataChangeListener?.onBleControlDataChange(settingId.toInt(), it)
                        }
            }

        }
    }

    //endregion
}
