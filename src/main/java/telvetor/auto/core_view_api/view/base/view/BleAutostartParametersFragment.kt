/*
 * Backs the autostart settings screen. It inflates the settings layout, makes this fragment the
 * value interpreter and change listener of each control, fills the controls from device setting
 * bytes, and sends edits back to the presenter. In every interpreter method the control id,
 * compared against codes read from resources, picks how raw bytes map to checkbox state, range bar
 * position or spinner index. Data comes in after onStart calls settingsRequest and the presenter
 * calls setData, and goes out through onBleControlDataChange to presenter.setValue. The codes and
 * the minutes array are loaded in onViewCreated, so the interpreter callbacks rely on that having
 * run first.
 */
package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding.SettingsBinding

import telvetor.auto.core_view_api.view.base.viewmodel.DeltaSettingsPresenter
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsView as SettingsUpdateInterface

import ru.renbenia.configurator.R

/**
 * Subclasses supply only the concrete presenter type. Byte-to-control translation and the wiring
 * of controls stay here, and settings errors and command progress are passed on to the host
 * activity.
 */
abstract class BleAutostartParametersFragment<P : DeltaSettingsPresenter<*>>
    : BaseMvpFragment<P>(), SettingsUpdateInterface,
        SettingsBleCheckBox.ValueInterpreter,
        SettingsBleRangeBar.RangeBarValueInterpreter,
        SettingsBleSpinner.SpinnerValueInterpreter,
        BleControlDataListener {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : SettingsBinding
    /**
     * Control-id codes stay 0 until onViewCreated loads them from resources, so a callback that
     * arrives earlier would match the wrong branch in the interpreter methods.
     */
    private var autostartTemperatureCode = 0
    private var autostartBatteryLevelCode = 0
    private var readyMinutesCode = 0
    private var engineStartPercentCode = 0
    private var engineRunPercentCode = 0
    private var turboTimerPercentCode = 0
    private var manualAttemptsCode = 0
    private var externalHeatersTemperatureCode = 0
    /**
     * Lookup table for the ready-minutes spinner: a spinner index maps to the entry at that index,
     * and a device byte maps back to the index of the entry that equals it.
     */
    private lateinit var ignSupportMinutesArray: IntArray

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Codes and the array are loaded before any control is given this fragment as interpreter,
        // so they are in place by the time bytes are interpreted.
        ignSupportMinutesArray = resources.getIntArray(R.array.settings_values_support_minutes)
        autostartTemperatureCode = resources.getInteger(R.integer.settings_AutostartTemperature)
        autostartBatteryLevelCode = resources.getInteger(R.integer.settings_AutostartBatteryLevel)
        readyMinutesCode = resources.getInteger(R.integer.settings_ReadyMinutes)
        engineStartPercentCode = resources.getInteger(R.integer.settings_EngineStartPercent)
        engineRunPercentCode = resources.getInteger(R.integer.settings_EngineRunPercent)
        turboTimerPercentCode = resources.getInteger(R.integer.settings_TurboTimerPercent)
        manualAttemptsCode = resources.getInteger(R.integer.settings_ManualAttempts)
        externalHeatersTemperatureCode = resources.getInteger(R.integer.settings_ExternalHeatersTemperature)
        // Stepper buttons and the title view are attached to the bar, so they are handled together
        // with it.
        binding.rangeBarAutostartTime.setDecButton(binding.ibtnAutostartTimeMinus)
        binding.rangeBarAutostartTime.setIncButton(binding.ibtnAutostartTimePlus)
        binding.rangeBarAutostartTime.addComponent(binding.tvAutostartTimeTitle)
        binding.rangeBarAutostartTime.setValueInterpretationListener(this)
        binding.rangeBarCold.setDecButton(binding.ibtnColdMinus)
        binding.rangeBarCold.setIncButton(binding.ibtnColdPlus)
        binding.rangeBarCold.setValueInterpretationListener(this)
        // Cold, hot and voltage each pair an enable checkbox with a range bar. Both read the same
        // stored byte through this interpreter: the checkbox takes its state from it and the bar
        // its position.
        binding.scbTemperatureCold.setValueInterpretationListener(this)
        binding.scbTemperatureCold.addDependentView(binding.rangeBarCold)
        binding.rangeBarCold.setOnRangeBarChangeListener(TemperatureSliderListener(this))
        binding.rangeBarHot.setDecButton(binding.ibtnHotMinus)
        binding.rangeBarHot.setIncButton(binding.ibtnHotPlus)
        binding.rangeBarHot.setValueInterpretationListener(this)
        binding.scbTemperatureHot.setValueInterpretationListener(this)
        binding.scbTemperatureHot.addDependentView(binding.rangeBarHot)
        binding.rangeBarHot.setOnRangeBarChangeListener(TemperatureSliderFilter(this))
        binding.rangeBarVoltage.setDecButton(binding.ibtnVoltageMinus)
        binding.rangeBarVoltage.setIncButton(binding.ibtnVoltagePlus)
        binding.rangeBarVoltage.setValueInterpretationListener(this)
        binding.scbVoltage.setValueInterpretationListener(this)
        binding.scbVoltage.addDependentView(binding.rangeBarVoltage)
        binding.rangeBarVoltage.setOnRangeBarChangeListener(VoltageSliderListener(this))
        // Only the minutes spinner and the manual-attempts spinner get this fragment as value
        // interpreter. They are the spinners with special index mapping in getSpinnerIndex and
        // getSpinnerValue.
        binding.spnSupportMinutes.setValueInterpretationListener(this)
        // Every editable control reports user changes to onBleControlDataChange, which forwards
        // them to the presenter.
        binding.rangeBarAutostartTime.setBleControlDataChangeListener(this)
        binding.rangeBarCold.setBleControlDataChangeListener(this)
        binding.rangeBarHot.setBleControlDataChangeListener(this)
        binding.rangeBarVoltage.setBleControlDataChangeListener(this)
        binding.scbTemperatureCold.setBleControlDataChangeListener(this)
        binding.scbTemperatureHot.setBleControlDataChangeListener(this)
        binding.scbVoltage.setBleControlDataChangeListener(this)
        binding.spnTurboTimer.setBleControlDataChangeListener(this)
        binding.spnPitStop.setBleControlDataChangeListener(this)
        binding.scbStopByDisarm.setBleControlDataChangeListener(this)
        binding.spnSetReadyMode.setBleControlDataChangeListener(this)
        binding.spnSupportMinutes.setBleControlDataChangeListener(this)
        binding.scbClrReadyMode.setBleControlDataChangeListener(this)
        binding.spnAutomaticsLimitIndex.setBleControlDataChangeListener(this)
        binding.spnAutomaticsPeriodIndex.setBleControlDataChangeListener(this)
        binding.scbReadyDisableImmBypass.setBleControlDataChangeListener(this)
        binding.scbSupportImmBypassOff.setBleControlDataChangeListener(this)
        binding.scbCrankAuxIgnOff.setBleControlDataChangeListener(this)
        binding.scbAutostartShockEnable.setBleControlDataChangeListener(this)
        binding.rangeBarCrankDelaySeconds.setDecButton(binding.ibtnCrankDelaySecondsMinus)
        binding.rangeBarCrankDelaySeconds.setIncButton(binding.ibtnCrankDelaySecondsPlus)
        binding.rangeBarCrankDelaySeconds.addComponent(binding.tvCrankDelaySeconds)
        binding.rangeBarCrankDelaySeconds.setValueInterpretationListener(this)
        binding.rangeBarCrankDelaySeconds.setBleControlDataChangeListener(this)
        binding.rangeBarPreHeaterMinutes.setDecButton(binding.ibtnPreHeaterMinutesMinus)
        binding.rangeBarPreHeaterMinutes.setIncButton(binding.ibtnPreHeaterMinutesPlus)
        binding.rangeBarPreHeaterMinutes.addComponent(binding.tvPreHeaterMinutes)
        binding.rangeBarPreHeaterMinutes.setValueInterpretationListener(this)
        binding.rangeBarPreHeaterMinutes.setBleControlDataChangeListener(this)
        binding.rangeBarEngineStartPercent.setDecButton(binding.ibtnEngineStartPercentMinus)
        binding.rangeBarEngineStartPercent.setIncButton(binding.ibtnEngineStartPercentPlus)
        binding.rangeBarEngineStartPercent.addComponent(binding.tvEngineStartPercent)
        binding.rangeBarEngineStartPercent.setValueInterpretationListener(this)
        binding.rangeBarEngineStartPercent.setBleControlDataChangeListener(this)
        binding.rangeBarEngineRunPercent.setDecButton(binding.ibtnEngineRunPercentMinus)
        binding.rangeBarEngineRunPercent.setIncButton(binding.ibtnEngineRunPercentPlus)
        binding.rangeBarEngineRunPercent.addComponent(binding.tvEngineRunPercent)
        binding.rangeBarEngineRunPercent.setValueInterpretationListener(this)
        binding.rangeBarEngineRunPercent.setBleControlDataChangeListener(this)
        binding.rangeBarTurboTimerPercent.setDecButton(binding.ibtnTurboTimerPercentMinus)
        binding.rangeBarTurboTimerPercent.setIncButton(binding.ibtnTurboTimerPercentPlus)
        binding.rangeBarTurboTimerPercent.addComponent(binding.tvTurboTimerPercent)
        binding.rangeBarTurboTimerPercent.setValueInterpretationListener(this)
        binding.rangeBarTurboTimerPercent.setBleControlDataChangeListener(this)
        binding.spnManualAttempts.setBleControlDataChangeListener(this)
        binding.spnManualAttempts.setValueInterpretationListener(this)
        binding.spnSSType.setBleControlDataChangeListener(this)
        // Start/stop type switches which controls are editable. Index 0 enables aux-ignition-off
        // and the crank delay and disables both SSB spinners. Index 1 does the reverse. Any other
        // index enables all four.
        binding.spnSSType.indexChangeListener = object: SettingsBleSpinner.IndexChangeListener {
            override fun onIndexChanged(index: Int) {
                when (index) {
                    0 -> {
                        binding.scbCrankAuxIgnOff.isEnabled = true
                        binding.spnPrestartSSB.isEnabled = false
                        binding.spnStopSSB.isEnabled = false
                        binding.rangeBarCrankDelaySeconds.isEnabled = true
                    }
                    1 -> {
                        binding.scbCrankAuxIgnOff.isEnabled = false
                        binding.spnPrestartSSB.isEnabled = true
                        binding.spnStopSSB.isEnabled = true
                        binding.rangeBarCrankDelaySeconds.isEnabled = false
                    }
                    else -> {
                        binding.scbCrankAuxIgnOff.isEnabled = true
                        binding.spnPrestartSSB.isEnabled = true
                        binding.spnStopSSB.isEnabled = true
                        binding.rangeBarCrankDelaySeconds.isEnabled = true
                    }
                }
            }
        }
        binding.spnPrestartSSB.setBleControlDataChangeListener(this)
        binding.spnStopSSB.setBleControlDataChangeListener(this)
        binding.scbSlaveStartStop.setBleControlDataChangeListener(this)
        binding.scbExternalHeatersEnable.setBleControlDataChangeListener(this)
        // The external-heaters temperature checkbox and its bar share one byte, like the cold and
        // hot pairs.
        binding.scbExternalHeatersTemperature.setBleControlDataChangeListener(this)
        binding.scbExternalHeatersTemperature.setValueInterpretationListener(this)
        binding.scbExternalHeatersTemperature.addDependentView(binding.rangeBarExternalHeatersTemperature)
        binding.rangeBarExternalHeatersTemperature.setDecButton(binding.ibtnExternalHeatersTemperatureMinus)
        binding.rangeBarExternalHeatersTemperature.setIncButton(binding.ibtnExternalHeatersTemperaturePlus)
        binding.rangeBarExternalHeatersTemperature.setValueInterpretationListener(this)
        binding.rangeBarExternalHeatersTemperature.setBleControlDataChangeListener(this)
        binding.rangeBarExternalHeatersTemperature.setOnRangeBarChangeListener(FirmwareUpdateListener(this))
    }

    override fun onStart() {
        super.onStart()
        // Requesting on every start refreshes the controls each time the screen returns to the
        // foreground. The answers arrive through setData.
        presenter.settingsRequest()
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement the settings
     * interface.
     */
    override fun onSettingsFitchError(throwable: Throwable) {
        (requireActivity() as SettingsUpdateInterface).onSettingsFitchError(throwable)
    }

    // Setting codes as reported by the device
    override fun setData(code: Int, value: ByteArray) {
        // Codes not listed here are ignored, so unknown settings leave the controls unchanged.
        when (code) {
            576 -> {
                binding.spnTurboTimer.setValue(value)
            }
            577 -> {
                binding.spnSupportMinutes.setValue(value)
            }
            578 -> {
                binding.rangeBarAutostartTime.setValue(value)
            }
            579 -> {
                binding.spnPitStop.setValue(value)
            }
            580 -> {
                binding.rangeBarPreHeaterMinutes.setValue(value)
            }
            581 -> {
                binding.spnSSType.setValue(value)
            }
            583 -> {
                binding.spnSetReadyMode.setValue(value)
            }
            585 -> {
                // This code fills a second value of the same start/stop type spinner rather than a
                // separate control.
                binding.spnSSType.setValue2(value)
            }
            586 -> {
                binding.spnManualAttempts.setValue(value)
            }
            587 -> {
                binding.scbReadyDisableImmBypass.setValue(value)
            }
            588 -> {
                binding.scbCrankAuxIgnOff.setValue(value)
            }
            589 -> {
                binding.scbSupportImmBypassOff.setValue(value)
            }
            590 -> {
                binding.scbStopByDisarm.setValue(value)
            }
            591 -> {
                binding.scbClrReadyMode.setValue(value)
            }
            592 -> {
                binding.scbAutostartShockEnable.setValue(value)
            }
            593 -> {
                binding.spnPrestartSSB.setValue(value)
            }
            594 -> {
                binding.spnStopSSB.setValue(value)
            }
            595 -> {
                binding.rangeBarCrankDelaySeconds.setValue(value)
            }
            596 -> {
                // The checkbox and its range bar get the same bytes, so both decode the one
                // enabled-or-shifted value.
                binding.scbVoltage.setValue(value)
                binding.rangeBarVoltage.setValue(value)
            }
            597 -> {
                // One temperature setting feeds all four cold and hot controls. Each one then
                // reads its part through the control id it passes to the interpreter.
                binding.scbTemperatureCold.setValue(value)
                binding.rangeBarCold.setValue(value)
                binding.scbTemperatureHot.setValue(value)
                binding.rangeBarHot.setValue(value)
            }
            601 -> {
                binding.spnAutomaticsPeriodIndex.setValue(value)
            }
            602 -> {
                binding.spnAutomaticsLimitIndex.setValue(value)
            }
            603 -> {
                binding.rangeBarEngineStartPercent.setValue(value)
            }
            604 -> {
                binding.rangeBarEngineRunPercent.setValue(value)
            }
            605 -> {
                binding.rangeBarTurboTimerPercent.setValue(value)
            }
            620 -> {
                binding.scbSlaveStartStop.setValue(value)
            }
            621 -> {
                binding.scbExternalHeatersEnable.setValue(value)
            }
            622 -> {
                binding.scbExternalHeatersTemperature.setValue(value)
                binding.rangeBarExternalHeatersTemperature.setValue(value)
            }
        }
    }

    override fun showCommandProgress(show: Boolean) {
        (requireActivity() as SettingsUpdateInterface).showCommandProgress(show)
    }

    // Cold and hot thresholds share the temperature setting and are told apart by an offset.
    // A disabled threshold is stored shifted by 128 out of the range bar's bounds.
    override fun getCheckedValue(controlId: Int, fromValue: ByteArray): ByteArray {
        return when {
            // A disabled value is shifted back by adding 128 with byte wraparound. With bar bounds
            // of, say, -50 to 50, stored 108 becomes (108+128).toByte() = -20, which is in range
            // and is returned as the enabled value.
            controlId == autostartTemperatureCode + 0x10000 -> {
                var rangeBarValue = fromValue[0].toInt()
                if(!binding.rangeBarCold.isInRange(fromValue[0].toFloat())) {
                    rangeBarValue = (rangeBarValue + 128).toByte().toInt()
                }
                if(binding.rangeBarCold.isInRange(rangeBarValue.toFloat())){
                    byteArrayOf(rangeBarValue.toByte())
                } else {
                    // Cold falls back to 0 when even the shifted value is out of the bar's bounds,
                    // hot falls back to 40, and voltage falls back to the bar's minimum.
                    byteArrayOf(0)
                }
            }
            controlId == autostartTemperatureCode + 0x20000 -> {
                var rangeBarValue = fromValue[0].toInt()
                if(!binding.rangeBarHot.isInRange(fromValue[0].toFloat())) {
                    rangeBarValue = (rangeBarValue + 128).toByte().toInt()
                }
                if(binding.rangeBarHot.isInRange(rangeBarValue.toFloat())){
                    byteArrayOf(rangeBarValue.toByte())
                } else {
                    byteArrayOf(40)
                }

            }
            controlId == autostartBatteryLevelCode -> {
                var rangeBarValue = fromValue[0].toInt()
                // Voltage is stored in tenths, so byte 120 is tested as 12.0 against the bar's
                // bounds.
                if(!binding.rangeBarVoltage.isInRange(fromValue[0].toFloat() / 10f)) {
                    rangeBarValue = (rangeBarValue + 128).toByte().toInt()
                }
                if(binding.rangeBarVoltage.isInRange(rangeBarValue / 10f)){
                    byteArrayOf(rangeBarValue.toByte())
                } else {
                    // The fallback is converted back to tenths, so a minimum of 9.0 is sent as
                    // byte 90.
                    byteArrayOf((binding.rangeBarVoltage.minValue * 10f).toInt().toByte())
                }
            }
            controlId == externalHeatersTemperatureCode -> {
                // External heaters always add 128 without any range test. This differs from the
                // cold, hot and voltage branches, which shift only out-of-range values.
                byteArrayOf((fromValue[0] + 128).toByte())
            }
            else -> byteArrayOf(1)
        }
    }

    /**
     * Unchecking is the inverse of getCheckedValue. An in-range value is shifted by 128 out of the
     * bar's bounds, and a value already out of range is returned unchanged so it is not shifted
     * twice. With bounds -50 to 50, -20 becomes (-148).toByte() = 108.
     */
    override fun getUncheckedValue(controlId: Int, fromValue: ByteArray): ByteArray {
        return when {
            controlId == autostartTemperatureCode + 0x10000 -> {
                if(binding.rangeBarCold.isInRange(fromValue[0].toFloat())) {
                    val decValue = (fromValue[0] - 128).toByte()
                    byteArrayOf(decValue)
                } else {
                    fromValue
                }
            }
            controlId == autostartTemperatureCode + 0x20000 -> {
                if(binding.rangeBarHot.isInRange(fromValue[0].toFloat())) {
                    val decValue = (fromValue[0] - 128).toByte()
                    byteArrayOf(decValue)
                } else {
                    fromValue
                }
            }
            controlId == autostartBatteryLevelCode -> {
                // Example: 12.0 volts stored as 120 becomes (120-128).toByte() = -8, which reads
                // as -0.8 and lies outside a positive voltage range.
                if(binding.rangeBarVoltage.isInRange(fromValue[0].toFloat() / 10)) {
                    val decValue = (fromValue[0] - 128).toByte()
                    byteArrayOf(decValue)
                } else {
                    fromValue
                }
            }
            controlId == externalHeatersTemperatureCode -> {
                // External heaters subtract 128 unconditionally, mirroring the unconditional add
                // in getCheckedValue.
                byteArrayOf((fromValue[0] - 128).toByte())
            }
            else -> byteArrayOf(0)
        }
    }

    /**
     * A threshold counts as enabled exactly when its stored byte lies inside its range bar's
     * bounds. This matches the shift-by-128 encoding used when checking and unchecking.
     */
    override fun isChecked(controlId: Int, fromValue: ByteArray): Boolean {
        return when {
            controlId == autostartTemperatureCode + 0x10000 -> {
                binding.rangeBarCold.isInRange(fromValue[0].toFloat())
            }
            controlId == autostartTemperatureCode + 0x20000 -> {
                binding.rangeBarHot.isInRange(fromValue[0].toFloat())
            }
            controlId == autostartBatteryLevelCode -> {
                binding.rangeBarVoltage.isInRange(fromValue[0].toFloat() / 10)
            }
            controlId == externalHeatersTemperatureCode -> {
                binding.rangeBarExternalHeatersTemperature.isInRange(fromValue[0].toFloat())
            }
            else -> fromValue[0] != 0.toByte()
        }
    }

    /**
     * Gives the bar position for a stored byte. A disabled, shifted value is first shifted back so
     * the bar still shows the last threshold. The same fallbacks as in getCheckedValue apply when
     * the value is still out of range.
     */
    override fun getRangeBarValue(controlId: Int, fromValue: ByteArray): Float {
        return when {
            controlId == autostartTemperatureCode + 0x10000 -> {
                var rangeBarTemperature = fromValue[0].toInt()
                if(!binding.rangeBarCold.isInRange(rangeBarTemperature.toFloat())) {
                    rangeBarTemperature = (rangeBarTemperature + 128).toByte().toInt()
                }
                if (binding.rangeBarCold.isInRange(rangeBarTemperature.toFloat())) {
                    rangeBarTemperature.toFloat()
                } else {
                    0f
                }
            }
            controlId == autostartTemperatureCode + 0x20000 -> {
                var rangeBarTemperature = fromValue[0].toInt()
                if(!binding.rangeBarHot.isInRange(rangeBarTemperature.toFloat())) {
                    rangeBarTemperature = (rangeBarTemperature + 128).toByte().toInt()
                }
                if (binding.rangeBarHot.isInRange(rangeBarTemperature.toFloat())) {
                    rangeBarTemperature.toFloat()
                } else {
                    40f
                }
            }
            controlId == autostartBatteryLevelCode -> {
                var rangeBarVoltage = fromValue[0] / 10f
                if(!binding.rangeBarVoltage.isInRange(rangeBarVoltage)) {
                    // The unshift is done on the raw byte before dividing, so stored -8 becomes
                    // 120 and then 12.0.
                    rangeBarVoltage = (fromValue[0] + 128).toByte() / 10f
                }
                if (binding.rangeBarVoltage.isInRange(rangeBarVoltage)) {
                    rangeBarVoltage
                } else {
                    binding.rangeBarVoltage.minValue
                }
            }
            // Percent settings are stored halved and unsigned, so byte 50 shows as 100 on the bar
            // and byte 0x80 shows as 256.
            controlId == engineRunPercentCode || controlId == turboTimerPercentCode
                    || controlId == engineStartPercentCode -> {
                (2 * (fromValue[0].toInt() and 0xff)).toFloat()
            }
            controlId == externalHeatersTemperatureCode -> {
                // External heaters are read as a signed byte with no unshifting, so a disabled,
                // shifted value shows its raw position.
                fromValue[0].toFloat()
            }
            else -> (fromValue[0].toInt() and 0xff).toFloat()
        }
    }

    /**
     * Converts a bar position back to stored bytes. This is the inverse of the Float overload for
     * each control id, except that the shifted-disable encoding is applied separately by the
     * checkbox methods.
     */
    override fun getRangeBarValue(
            controlId: Int, rangeBarValue: Float, currentValue: ByteArray
    ): ByteArray {
        return when {
            controlId == autostartTemperatureCode + 0x10000 -> {
                byteArrayOf(rangeBarValue.toInt().toByte())
            }
            controlId == autostartTemperatureCode + 0x20000 -> {
                byteArrayOf(rangeBarValue.toInt().toByte())
            }
            controlId == autostartBatteryLevelCode -> {
                // Volts back to tenths: 12.5 becomes 125. toInt truncates, so a position such as
                // 12.49 becomes 124.
                byteArrayOf((rangeBarValue * 10).toInt().toByte())
            }
            controlId == engineRunPercentCode || controlId == turboTimerPercentCode
                    || controlId == engineStartPercentCode -> {
                // Halving truncates, so positions 100 and 101 both store 50, and an odd position
                // does not survive a round trip.
                byteArrayOf(((rangeBarValue / 2).toInt()).toByte())
            }
            controlId == externalHeatersTemperatureCode -> {
                byteArrayOf(rangeBarValue.toInt().toByte())
            }
            else -> {
                byteArrayOf(rangeBarValue.toInt().toByte())
            }
        }
    }

    override fun getSpinnerValue(controlId: Int, choices: BooleanArray): ByteArray {
        // Multi-choice spinners pack their flags through the shared codec, whatever the control
        // id.
        return SettingsBleSpinner.SpinnerValueInterpreter.ChoiceBitsCodec.packChoices(choices)
    }

    override fun getSpinnerValue(controlId: Int, index: Int): ByteArray {
        return if (controlId == readyMinutesCode) {
            // The stored byte is the minutes value at the chosen index, not the index itself. It
            // is narrowed to a byte, so entries above 127 wrap to negative bytes.
            byteArrayOf(ignSupportMinutesArray[index].toByte())
        } else if (controlId == manualAttemptsCode) {
            // Attempts are one-based on the device, so index 0 is stored as 1.
            byteArrayOf((index + 1).toByte())
        } else {
            byteArrayOf(index.toByte())
        }
    }

    override fun getSpinnerIndex(controlId: Int, fromValue: ByteArray): Int {
        return if (controlId == readyMinutesCode) {
            // Linear search for the stored minutes. A value not in the table selects index 0.
            for (i in ignSupportMinutesArray.indices) {
                if (fromValue[0].toInt() == ignSupportMinutesArray[i]) {
                    return i
                }
            }
            0
        } else if (controlId == manualAttemptsCode) {
            // Byte minus Int gives an Int, so stored 1 maps to index 0, the inverse of
            // getSpinnerValue.
            fromValue[0] - 1
        } else {
            fromValue[0].toInt()
        }
    }

    override fun getSpinnerChoices(controlId: Int, value: ByteArray, offset: Int): BooleanArray {
        // Decoding goes through the same codec that packs multi-choice values, starting at the
        // given offset in the value bytes.
        return SettingsBleSpinner.SpinnerValueInterpreter.ChoiceBitsCodec.unpackChoices(value, offset)
    }

    override fun onBleControlDataChange(controlId: Int, data: ByteArray) {
        // Every control edit goes straight to the presenter with its control id and the bytes the
        // interpreter produced.
        presenter.setValue(controlId, data)
    }

    companion object {
        const val NONE = 0

        /**
         * Both bounds are inclusive. Written with negations, the test also accepts NaN, because
         * NaN is neither below nor above a bound.
         */
        fun SettingsBleRangeBar.isInRange(value: Float) =
            !(value < lowerBound) && !(value > upperBound)
    }
}
