/*
 * Shows a settings screen of light and sound controls, fills them from the presenter and sends the
 * user's changes back to it. onCreateView inflates the layout and builds the binding,
 * onViewCreated reads illuminationMode and registers this fragment with each control, and onStart
 * asks the presenter for the current settings. The presenter's replies arrive through setData, and
 * control changes return through onBleControlDataChange to presenter.setValue. Errors and progress
 * go to the host activity, which must implement SettingsView.
 */
package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import app.ui.binding.CheckBoxBinding

import telvetor.auto.core_view_api.view.base.viewmodel.NetworkSettingsPresenter
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsView as SettingsUpdateInterface

import ru.renbenia.configurator.R

/**
 * Every override here is final, so subclasses choose only the presenter type P.
 */
abstract class LightsIndicationFragment<P : NetworkSettingsPresenter<*>> :
    BaseMvpFragment<P>(),
    SettingsUpdateInterface,
    SettingsBleCheckBox.ValueInterpreter,
    BleControlDataListener {

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckBoxBinding
    /**
     * Stays 0 until onViewCreated reads the resource, so the bit-mapped control ids depend on that
     * call having run.
     */
    var illuminationMode = 0

    // The two illumination mode controls use the ids illuminationMode + 65536 and
    // illuminationMode + 131072 and share one byte, one bit each.
    final override fun getCheckedValue(controlId: Int, fromValue: ByteArray) =
        if (controlId == 65536 + illuminationMode) byteArrayOf((fromValue[0].toInt() or 1).toByte())
        else if (controlId == 131072 + illuminationMode) byteArrayOf((fromValue[0].toInt() or 2).toByte())
        else byteArrayOf(1)

    /**
     * Clears only this control's bit and keeps the other, e.g. byte 3 on the first mode id gives 3
     * and not 1 = 2; other ids get the single byte 0.
     */
    final override fun getUncheckedValue(controlId: Int, fromValue: ByteArray) =
        if (controlId == 65536 + illuminationMode) byteArrayOf((fromValue[0].toInt() and 1.inv()).toByte())
        else if (controlId == 131072 + illuminationMode) byteArrayOf((fromValue[0].toInt() and 2.inv()).toByte())
        else byteArrayOf(0)

    /**
     * An empty array always reads as unchecked; for ids other than the two mode ids only a first
     * byte of exactly 1 counts, e.g. byte 2 leaves the first mode control unchecked and checks the
     * second.
     */
    final override fun isChecked(controlId: Int, fromValue: ByteArray) =
        if (controlId == 65536 + illuminationMode) fromValue.isNotEmpty() && ((fromValue[0].toInt()) and 1) > 0
        else if (controlId == 131072 + illuminationMode) fromValue.isNotEmpty() && ((fromValue[0].toInt()) and 2) > 0
        else ((fromValue.isNotEmpty()) && (fromValue[0] == 1.toByte()))

    /**
     * Passes the control id and bytes to the presenter unchanged.
     */
    final override fun onBleControlDataChange(controlId: Int, data: ByteArray) {
        presenter.setValue(controlId, data)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_settings_ble_lights_indication, parent, false)

        // Looks up a required child view and fails with its resource name when it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Any missing child throws through requireChild, and the root must be a ScrollView or the
        // cast fails, so the layout and this binding must match.
        binding = CheckBoxBinding(
            scbLightsAlarm = requireChild(R.id.scbLightsAlarm),
            scbLightsArm = requireChild(R.id.scbLightsArm),
            scbLightsDisarm = requireChild(R.id.scbLightsDisarm),
            scbLightsIlluminationModeArm = requireChild(R.id.scbLightsIlluminationModeArm),
            scbLightsIlluminationModeDisarm = requireChild(R.id.scbLightsIlluminationModeDisarm),
            scbLightsShockNotify = requireChild(R.id.scbLightsShockNotify),
            scbLightsTrunkLock = requireChild(R.id.scbLightsTrunkLock),
            scbNotify = requireChild(R.id.scbNotify),
            scbSoundArm = requireChild(R.id.scbSoundArm),
            scbSoundDisarm = requireChild(R.id.scbSoundDisarm),
            scbSoundsDisable = requireChild(R.id.scbSoundsDisable),
            spnLightsAutoStartMode = requireChild(R.id.spnLightsAutoStartMode),
            root = root as ScrollView
        )

        return root
    }

    /**
     * The cast throws ClassCastException unless the host activity implements SettingsView.
     */
    final override fun onSettingsFitchError(throwable: Throwable) {
        (requireActivity() as SettingsUpdateInterface).onSettingsFitchError(throwable)
    }

    final override fun onStart() {
        super.onStart()
        // Runs on each start, so the values are fetched again when the screen returns; the replies
        // come back through setData.
        presenter.settingsRequest()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the listeners are registered, so the interpreter already compares against
        // the resource value.
        illuminationMode = resources.getInteger(R.integer.settings_IlluminationMode)

        // Only the two illumination mode checkboxes use this fragment as interpreter, since they
        // share one byte.
        binding.scbLightsIlluminationModeArm.setValueInterpretationListener(this)
        binding.scbLightsIlluminationModeDisarm.setValueInterpretationListener(this)
        // Every control, the mode checkboxes included, reports its changes to
        // onBleControlDataChange.
        binding.scbLightsArm.setBleControlDataChangeListener(this)
        binding.scbLightsDisarm.setBleControlDataChangeListener(this)
        binding.scbLightsAlarm.setBleControlDataChangeListener(this)
        binding.scbLightsTrunkLock.setBleControlDataChangeListener(this)
        binding.scbLightsShockNotify.setBleControlDataChangeListener(this)
        binding.scbLightsIlluminationModeArm.setBleControlDataChangeListener(this)
        binding.scbLightsIlluminationModeDisarm.setBleControlDataChangeListener(this)
        binding.scbSoundsDisable.setBleControlDataChangeListener(this)
        binding.scbNotify.setBleControlDataChangeListener(this)
        binding.scbSoundArm.setBleControlDataChangeListener(this)
        binding.scbSoundDisarm.setBleControlDataChangeListener(this)
        binding.spnLightsAutoStartMode.setBleControlDataChangeListener(this)
    }

    /**
     * Routes each setting id to its control; ids not listed are ignored.
     */
    final override fun setData(controlId: Int, value: ByteArray) {
        when (controlId) {
            328 -> {
                // Both mode checkboxes get the same byte and each reads its own bit through
                // isChecked, e.g. 3 checks both.
                binding.scbLightsIlluminationModeArm.setValue(value)
                binding.scbLightsIlluminationModeDisarm.setValue(value)
            }
            330 -> {
                binding.scbLightsShockNotify.setValue(value)
            }
            366 -> {
                binding.scbNotify.setValue(value)
            }
            320 -> {
                binding.scbLightsArm.setValue(value)
            }
            321 -> {
                binding.scbLightsDisarm.setValue(value)
            }
            322 -> {
                binding.scbLightsAlarm.setValue(value)
            }
            323 -> {
                binding.scbLightsTrunkLock.setValue(value)
            }
            324 -> {
                binding.spnLightsAutoStartMode.setValue(value)
            }
            352 -> {
                binding.scbSoundArm.setValue(value)
            }
            353 -> {
                binding.scbSoundDisarm.setValue(value)
            }
            354 -> {
                binding.scbSoundsDisable.setValue(value)
            }
        }
    }

    /**
     * Uses the same activity cast as onSettingsFitchError.
     */
    final override fun showCommandProgress(show: Boolean) {
        (requireActivity() as SettingsUpdateInterface).showCommandProgress(show)
    }
}
