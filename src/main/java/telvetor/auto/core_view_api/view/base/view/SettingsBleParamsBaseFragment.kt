package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBindings

import dialog.BackgroundLocationDialogFragment

import telvetor.auto.core_view_api.view.base.viewmodel.ExtendedSettingsPresenter
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsView as SettingsUpdateInterface

import ru.renbenia.configurator.R

/**
 * Security settings: the unit's PIN code, the immobilizer and the slave disarm by tag. Each switch asks
 * first (a confirm dialog whose tag is its request key) and is written only on OK; turning the tag off
 * asks about disarming by the car's key fob alone.
 */
abstract class SettingsBleParamsBaseFragment<P : ExtendedSettingsPresenter<*>> :
    BaseMvpFragment<P>(),
    SettingsUpdateInterface,
    SettingsBleEditor.ValueInterpretationListener,
    BleControlDataListener {

    private lateinit var sbePinCode: SettingsBleEditor
    private lateinit var ctvImmobilizer: CheckedTextViewCompat
    private lateinit var ctvSlaveDisarmTag: CheckedTextViewCompat

    private var pinCodeId = 0
    private var immobilizerId = 0
    private var slaveDisarmTagId = 0

    companion object {
        /**
         * Each key is both the dialog's tag and its fragment result key. It must match a listener
         * registered in onCreate.
         */
        private const val IMMOBILIZER_CONFIRM = "immobilizer_confirm"
        private const val SLAVE_DISARM_TAG_CONFIRM = "slave_disarm_tag_confirm"
        private const val KEY_FOB_CONFIRM = "key_fob_confirm"

        @JvmStatic
        fun onImmobilizerToggleClick(fragment: SettingsBleParamsBaseFragment<*>, view: View) {
            // The message describes the state the click leads to: the off text while checked, the
            // on text while unchecked.
            fragment.confirm(IMMOBILIZER_CONFIRM, fragment.ctvImmobilizer,
                if (fragment.ctvImmobilizer.isChecked) R.string.settings_immobilizer_off_text
                else R.string.settings_immobilizer_on_text)
        }

        @JvmStatic
        fun onSlaveDisarmTagToggleClick(fragment: SettingsBleParamsBaseFragment<*>, view: View) {
            // Turning the tag off asks about disarming by key fob, and turning it on asks about
            // the tag. Both confirm the same switch.
            if (fragment.ctvSlaveDisarmTag.isChecked) {
                fragment.confirm(KEY_FOB_CONFIRM, fragment.ctvSlaveDisarmTag, R.string.settings_key_fob_disarm_text)
            } else {
                fragment.confirm(SLAVE_DISARM_TAG_CONFIRM, fragment.ctvSlaveDisarmTag, R.string.settings_slave_disarm_tag_text)
            }
        }

        @JvmStatic
        fun handleImmobilizerResult(fragment: SettingsBleParamsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            // Only a result of -1 toggles. A missing "result" reads as 0 and leaves the switch
            // unchanged.
            if (bundle.getInt("result") == -1) fragment.switchOver(fragment.ctvImmobilizer, fragment.immobilizerId)
        }

        @JvmStatic
        fun handleSlaveDisarmTagResult(fragment: SettingsBleParamsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) fragment.switchOver(fragment.ctvSlaveDisarmTag, fragment.slaveDisarmTagId)
        }

        @JvmStatic
        fun handleKeyFobResult(fragment: SettingsBleParamsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) fragment.switchOver(fragment.ctvSlaveDisarmTag, fragment.slaveDisarmTagId)
        }
    }

    private fun confirm(requestKey: String, switch: CheckedTextViewCompat, message: Int) {
        val args = Bundle().apply {
            putString("title", switch.text.toString())
            putString("message", getString(message))
        }
        BackgroundLocationDialogFragment().apply {
            arguments = args
            enableNegativeButton()
            // Shown on the parent manager, where onCreate registered the result listeners under
            // the same keys.
            show(this@SettingsBleParamsBaseFragment.parentFragmentManager, requestKey)
        }
    }

    /** The switch takes the other state, and the unit gets 1 for on, 0 for off. */
    private fun switchOver(switch: CheckedTextViewCompat, settingId: Int) {
        // The click alone does not change the switch. It flips only here, after confirmation, and
        // the unit is sent the new state.
        switch.isChecked = !switch.isChecked
        onBleControlDataChange(settingId, byteArrayOf(if (switch.isChecked) 1 else 0))
    }

    private fun setSwitch(switch: CheckedTextViewCompat, value: ByteArray) {
        // Empty data, or a first byte other than 1, shows the switch as off.
        switch.isChecked = value.isNotEmpty() && value[0] == 1.toByte()
        switch.isEnabled = true
    }

    /** The PIN code is a little-endian number of four digits. */
    override fun getEditableValue(settingId: Int, fromValue: String): ByteArray {
        // Text that is not a number becomes 0. Only the low two bytes are sent: 1234 (0x04D2)
        // becomes [0xD2, 0x04].
        val pin = fromValue.toIntOrNull() ?: 0
        return byteArrayOf(pin.toByte(), (pin shr 8).toByte())
    }

    /**
     * Reads up to four bytes, least significant first, padded to four digits: [0xD2, 0x04] shows
     * "1234", [7] shows "0007", and empty shows "0000".
     */
    override fun getEditorSubtitle(settingId: Int, fromValue: ByteArray): String? =
        "%04d".format(fromValue.take(4).foldIndexed(0) { i, pin, b -> pin or ((b.toInt() and 0xFF) shl (8 * i)) })

    override fun onBleControlDataChange(id: Int, value: ByteArray) {
        presenter.setValue(id, value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so each recreated fragment listens again under the same keys.
        parentFragmentManager.setFragmentResultListener(IMMOBILIZER_CONFIRM, this, BleParamsResultRelay(this))
        parentFragmentManager.setFragmentResultListener(SLAVE_DISARM_TAG_CONFIRM, this, BleNotificationsResultListener(this))
        parentFragmentManager.setFragmentResultListener(KEY_FOB_CONFIRM, this, BleParamsResultRelayAlt(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_settings_ble_params, container, false)
        @Suppress("UNCHECKED_CAST")
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<View>(root, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        sbePinCode = find(R.id.sbePinCode)
        ctvImmobilizer = find(R.id.ctvImmobilizer)
        ctvSlaveDisarmTag = find(R.id.ctvSlaveDisarmTag)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setData matches on these ids, so they are read here, before onStart requests the
        // settings.
        pinCodeId = resources.getInteger(R.integer.settings_PinCode)
        immobilizerId = resources.getInteger(R.integer.settings_Immobilizer)
        slaveDisarmTagId = resources.getInteger(R.integer.settings_SlaveDisarmTag)

        sbePinCode.setValueInterpretationListener(this)
        sbePinCode.setBleControlDataChangeListener(this)
        ctvImmobilizer.setOnClickListener(BleParamsOrLoginClickListener(this, 0))
        ctvSlaveDisarmTag.setOnClickListener(BleParamsOrLoginAltClickListener(this, 0))
    }

    override fun onStart() {
        super.onStart()
        // Read again on every start, so a change made elsewhere shows on return.
        presenter.settingsRequest()
    }

    override fun setData(settingId: Int, data: ByteArray) {
        when (settingId) {
            // The first matching branch wins, so the three resource ids must differ.
            pinCodeId -> sbePinCode.setValue(data)
            immobilizerId -> setSwitch(ctvImmobilizer, data)
            slaveDisarmTagId -> setSwitch(ctvSlaveDisarmTag, data)
        }
    }

    /**
     * The hosting activity must implement SettingsView, or this cast throws.
     */
    override fun showCommandProgress(enabled: Boolean) {
        (requireActivity() as SettingsUpdateInterface).showCommandProgress(enabled)
    }

    override fun onSettingsFitchError(error: Throwable) {
        (requireActivity() as SettingsUpdateInterface).onSettingsFitchError(error)
    }
}
