/*
 * Base fragment for four sensor settings (motion alarm, shock alarm, shock notify and tilt alarm),
 * each shown as a checkbox and a range bar that share one value byte at addresses 640 to 643.
 * Values from the presenter arrive through setData and are written into both controls of a pair.
 * User edits come back through onBleControlDataChange, which keeps the motion and shock levels in
 * order before passing the bytes to presenter.setValue. The interpreter overrides pack each byte:
 * the high bit holds the check state and the low seven bits hold the level. Progress and error
 * callbacks are passed on to the host activity.
 */
package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SensorSettingsBinding
import telvetor.auto.core_view_api.view.base.viewmodel.LightSettingsPresenter
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsView as SettingsUpdateInterface
import ru.renbenia.configurator.R

/**
 * P must be a LightSettingsPresenter, and each concrete subclass supplies its own presenter type.
 */
abstract class SettingsBleSensorsFragment2<P: LightSettingsPresenter<*>> : BaseMvpFragment<P>(), SettingsUpdateInterface, SettingsBleCheckBox.ValueInterpreter,
    SettingsBleRangeBar.RangeBarValueInterpreter, BleControlDataListener {

    companion object {
        const val initialIndex = 0
    }

    /**
     * Assigned in onCreateView, so any use before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SensorSettingsBinding
    /**
     * Filled from string array resources in onViewCreated, and reading either list before that
     * throws.
     */
    lateinit var graduationList8: Array<String>
    lateinit var graduationList9: Array<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings_ble_sensors, container, false).also {
            binding = SensorSettingsBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.motionAlarmCheckBox.setValueInterpretationListener(this)
        binding.shockAlarmCheckBox.setValueInterpretationListener(this)
        binding.shockNotifyCheckBox.setValueInterpretationListener(this)
        binding.tiltAlarmCheckBox.setValueInterpretationListener(this)

        binding.motionAlarmRangeBar.setValueInterpretationListener(this)
        binding.shockAlarmRangeBar.setValueInterpretationListener(this)
        binding.shockNotifyRangeBar.setValueInterpretationListener(this)
        binding.tiltAlarmRangeBar.setValueInterpretationListener(this)

        graduationList8 = resources.getStringArray(R.array.simple_graduation_list_8)
        graduationList9 = resources.getStringArray(R.array.simple_graduation_list_9)

        // Each range bar gets its own listener class, and every listener is constructed with this
        // fragment.
        binding.motionAlarmRangeBar.setOnRangeBarChangeListener(SensorRangeListener1(this))
        binding.shockAlarmRangeBar.setOnRangeBarChangeListener(SensorRangeListener2(this))
        binding.shockNotifyRangeBar.setOnRangeBarChangeListener(SensorRangeListener3(this))
        binding.tiltAlarmRangeBar.setOnRangeBarChangeListener(SensorRangeListener4(this))

        // Both controls of every pair report edits to onBleControlDataChange, which forwards them
        // to the presenter.
        binding.motionAlarmCheckBox.setBleControlDataChangeListener(this)
        binding.shockAlarmCheckBox.setBleControlDataChangeListener(this)
        binding.shockNotifyCheckBox.setBleControlDataChangeListener(this)
        binding.tiltAlarmCheckBox.setBleControlDataChangeListener(this)

        binding.motionAlarmRangeBar.setBleControlDataChangeListener(this)
        binding.shockAlarmRangeBar.setBleControlDataChangeListener(this)
        binding.shockNotifyRangeBar.setBleControlDataChangeListener(this)
        binding.tiltAlarmRangeBar.setBleControlDataChangeListener(this)
    }

    override fun onBleControlDataChange(address: Int, data: ByteArray) {
        val motionAlarmRangeBar = binding.motionAlarmRangeBar
        val shockAlarmRangeBar = binding.shockAlarmRangeBar
        // Keeps the shock alarm level from exceeding the motion alarm level
        when (address) {
            640 -> {
                // For example, with motion at index 3 and shock at 5, the shock pin moves to 3 and
                // dispatchValueChange is called on the shock bar.
                if (motionAlarmRangeBar.rightIndex < shockAlarmRangeBar.rightIndex){
                    shockAlarmRangeBar.setSeekPinByIndex(motionAlarmRangeBar.rightIndex)
                    shockAlarmRangeBar.dispatchValueChange()
                }
            }
            641 -> {
                // This mirrors the case above. Raising shock above motion lifts the motion pin to
                // the same index.
                if (shockAlarmRangeBar.rightIndex > motionAlarmRangeBar.rightIndex){
                    motionAlarmRangeBar.setSeekPinByIndex(shockAlarmRangeBar.rightIndex)
                    motionAlarmRangeBar.dispatchValueChange()
                }
            }
        }
        // The edited bytes are always forwarded, even after an adjustment and for 642 and 643,
        // which have no ordering check.
        presenter.setValue(address, data)
    }

    // Bit 7 of the value byte set means unchecked; the low seven bits hold the range bar value.
    override fun getRangeBarValue(address: Int, fromValue: ByteArray): Float {
        // For example, 0x85 masks to 5 and returns 5f. The check bit never leaks into the level.
        return (fromValue[0].toInt() and 0b0111_1111).toByte().toFloat()
    }

    /**
     * The old high bit is kept and the new level is ORed in. With an old byte of 0x85 and a new
     * value of 3f, the result is 0x83, so moving the bar leaves the check state as it was.
     */
    override fun getRangeBarValue(address: Int, value: Float, currentValue: ByteArray): ByteArray {
        val oldFullValue = currentValue[0].toInt()
        val keptValue = (oldFullValue and 0b1000_0000)
        val dataValue = value.toInt()
        return byteArrayOf((keptValue or dataValue).toByte())
    }

    override fun getCheckedValue(address: Int, fromValue: ByteArray): ByteArray {
        // Clears the high bit and keeps the level, so 0x85 becomes 0x05.
        return byteArrayOf(fromValue[0].toInt().and(0b0111_1111).toByte())
    }

    override fun getUncheckedValue(address: Int, fromValue: ByteArray): ByteArray {
        // Sets the high bit and keeps the level, so 0x05 becomes 0x85.
        return byteArrayOf(fromValue[0].toInt().or(0b1000_0000).toByte())
    }

    override fun isChecked(address: Int, fromValue: ByteArray): Boolean {
        // Only the first byte is inspected. A zero high bit reads as checked.
        return (fromValue[0].toInt().and(0b1000_0000)).toByte() == 0.toByte()
    }

    /**
     * Each known address updates both controls of its pair. Any other address is ignored.
     */
    override fun setData(address: Int, value: ByteArray) {
        when(address){
            640 -> {
                binding.motionAlarmCheckBox.setValue(value)
                binding.motionAlarmRangeBar.setValue(value)
            }
            641 -> {
                binding.shockAlarmCheckBox.setValue(value)
                binding.shockAlarmRangeBar.setValue(value)
            }
            642 -> {
                binding.shockNotifyCheckBox.setValue(value)
                binding.shockNotifyRangeBar.setValue(value)
            }
            643 -> {
                binding.tiltAlarmCheckBox.setValue(value)
                binding.tiltAlarmRangeBar.setValue(value)
            }
        }
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement the settings view
     * interface.
     */
    override fun showCommandProgress(show: Boolean) {
        (this.requireActivity() as SettingsUpdateInterface).showCommandProgress(show)
    }

    override fun onSettingsFitchError(throwable: Throwable) {
        (this.requireActivity() as SettingsUpdateInterface).onSettingsFitchError(throwable)
    }

    override fun onStart() {
        super.onStart()
        // Settings are requested every time the fragment starts, so the values reload after the
        // user returns to it.
        presenter.settingsRequest()
    }

}
