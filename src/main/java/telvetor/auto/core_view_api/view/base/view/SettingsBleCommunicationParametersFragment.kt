/*
 * Shows a device's communication settings (modem APN, login, password, USSD, roaming switches, two
 * timeouts, time zone and its sync modes) and converts between raw setting bytes and widget
 * values. The presenter pushes each value through setData under a numeric code, which routes it to
 * one bound widget. The widgets call back into this fragment's interpreter methods to turn bytes
 * into text, indexes or floats and back. Each edit returns through onBleControlDataChange to
 * presenter.setValue. onCreateView must build the binding before onViewCreated reads the type ids
 * and wires listeners, and onStart requests the settings.
 */
package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.viewbinding.ViewBindings

import app.ui.binding.BleSettingsBinding

import java.nio.charset.StandardCharsets

import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleCommunicationParametersBasePresenter
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsCommunicationView
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsView as SettingsUpdateInterface

import ru.renbenia.configurator.R

/**
 * One object serves as value interpreter for spinners, editors and range bars, and as change
 * listener for every widget, so each widget passes its setting type to tell the cases apart.
 */
abstract class SettingsBleCommunicationParametersFragment<P: SettingsBleCommunicationParametersBasePresenter<*>> : BaseMvpFragment<P>(), SettingsCommunicationView,
	SettingsBleSpinner.SpinnerValueInterpreter, SettingsBleEditor.ValueInterpretationListener,
	SettingsBleRangeBar.RangeBarValueInterpreter, BleControlDataListener {
	
	lateinit var binding: BleSettingsBinding
	
	/**
	 * These four stay 0 until onViewCreated reads them from resources; until then they are all
	 * equal, so a type of 0 would match the first branch that tests any of them.
	 */
	var modemApnType = 0
	var evacLocTimeoutType = 0
	var tripLocTimeoutType = 0
	var timeZoneType = 0
	
	companion object {
		const val NO_TYPE = 0
		
		@JvmStatic
		fun toFixedAsciiBytes(value: String, max: Int): ByteArray {
			val source = value.toByteArray(StandardCharsets.US_ASCII)
			val target = ByteArray(max)
			for (i in source.indices) {
				if (i >= max) {
					break
				}
				target[i] = source[i]
			}
			return target
		}
	}
	/**
	 * The APN editor gets a 32-byte field and every other editor gets 16, so a 20-character login
	 * is cut to 16 bytes.
	 */
	override fun getEditableValue(type: Int, fromValue: String): ByteArray {
		return if (type == modemApnType) {
			toFixedAsciiBytes(fromValue, 32)
		} else {
			toFixedAsciiBytes(fromValue, 16)
		}
	}
	
	override fun getEditorSubtitle(type: Int, fromValue: ByteArray): String {
		// The whole array is decoded, zero padding included; for ASCII content, UTF-8 decoding
		// gives the same characters that toFixedAsciiBytes wrote.
		return String(fromValue, StandardCharsets.UTF_8)
	}
	
	/**
	 * Reads only byte 0 (an empty array throws), as a signed value.
	 */
	override fun getSpinnerIndex(type: Int, fromValue: ByteArray): Int {
		return when (type) {
			tripLocTimeoutType, evacLocTimeoutType -> fromValue[0].toInt().let {
				// 0 и 6 — особые значения, остальные идут с шагом 30
				when (it) {
					0 -> 0
					6 -> 1
					else -> (it / 30 + 1).coerceAtMost(4)
				}
			}
			// Byte plus Int yields an Int, so a stored -11 maps to index 0 and a stored 0 to index
			// 11.
			timeZoneType -> fromValue[0] + 11
			else -> fromValue[0].toInt()
		}
	}
	
	/**
	 * Inverts getSpinnerIndex: index 2 writes 30, 3 writes 60, 4 writes 90, so 90 round-trips, but
	 * a stored 45 read as index 2 is written back as 30.
	 */
	override fun getSpinnerValue(type: Int, selectedIndex: Int): ByteArray {
		return when (type) {
			tripLocTimeoutType, evacLocTimeoutType -> {
				byteArrayOf(
					when (selectedIndex) {
						0 -> 0
						1 -> 6
						else -> ((selectedIndex - 1) * 30).toByte()
					}
				)
			}
			timeZoneType -> {
				// Index 11 writes 0 and index 0 writes -11, matching the +11 offset on read.
				byteArrayOf(
					(selectedIndex - 11).toByte()
				)
			}
			else -> {
				byteArrayOf(selectedIndex.toByte())
			}
		}
	}
	
	override fun getRangeBarValue(type: Int, fromValue: ByteArray): Float {
		// Range bars show the first byte, read signed, as their position.
		return fromValue[0].toFloat()
	}
	
	override fun getRangeBarValue(type: Int, fromValue: Float, currentValueIfTouched: ByteArray): ByteArray {
		// The float is truncated toward zero and then to its low 8 bits, so 12.7 becomes 12.
		return byteArrayOf(fromValue.toInt().toByte())
	}
	
	override fun getSpinnerChoices(type: Int, choices: ByteArray, selectedIndex: Int): BooleanArray {
		// Multi-select spinners use the same bit codec for every type, in both directions.
		return SettingsBleSpinner.SpinnerValueInterpreter.ChoiceBitsCodec.unpackChoices(choices, selectedIndex)
	}
	
	override fun getSpinnerValue(type: Int, selectedValues: BooleanArray): ByteArray {
		return SettingsBleSpinner.SpinnerValueInterpreter.ChoiceBitsCodec.packChoices(selectedValues)
	}
	
	override fun onBleControlDataChange(type: Int, data: ByteArray) {
		// Every widget registered in onViewCreated reports its encoded bytes here together with
		// its type.
		presenter.setValue(type, data)
	}
	
	override fun setUniverseEnabled(enabled: Boolean) {
		// Only the three roaming switches follow this flag.
		with(binding) {
			scbGsmRoamEnable.isEnabled = enabled
			scbGprsRoamEnable.isEnabled = enabled
			scbSmsRoamEnable.isEnabled = enabled
		}
	}
	
	override fun setData(type: Int, value: ByteArray) {
		// Codes with no branch are silently ignored.
		when (type) {
			708 -> {binding.spnTimeZone.setValue(value)}
			709 -> {
				// Each time this value arrives the switch is shown and then locked, and the
				// presenter is started with its restart id.
				binding.scbVersionPRO.setValue(value)
				binding.scbVersionPRO.isEnabled = false
				presenter.start(presenter.restartId)
			}
			710 -> {binding.sbeModemAPN.setValue(value)}
			711 -> {binding.sbeModemLogin.setValue(value)}
			712 -> {binding.sbeModemPassword.setValue(value)}
			714 -> {binding.spnDateSyncMode.setValue(value)}
			715 -> {binding.spnTimeZoneSyncMode.setValue(value)}
			716 -> {
				binding.scbDisableGSM.setValue(value)
				// With no preferred device, or one that is not connected, the switch stays
				// disabled.
				binding.scbDisableGSM.isEnabled = presenter.preferredBleDevice?.isConnected == true
			}
			690 -> {binding.scbGprsRoamEnable.setValue(value)}
			691 -> {binding.scbSmsRoamEnable.setValue(value)}
			692 -> {binding.sbrbWaitAnswerTimeout.setValue(value)}
			693 -> {binding.sbrbCallEndTimeout.setValue(value)}
			689 -> {binding.scbGsmRoamEnable.setValue(value)}
			688 -> {binding.sbeUssd.setValue(value)}
		}
	}
	
	override fun setDeviceOptions(connected: Boolean, proVersion: Boolean) {
		// Connected and pro: enabled with no click handler; connected only: disabled; not
		// connected: enabled, and a click opens the connect dialog listener.
		if (connected && proVersion) {
			binding.scbVersionPRO.setOnClickListener(null)
			binding.scbVersionPRO.isEnabled = true
		} else if (connected) {
			binding.scbVersionPRO.setOnClickListener(null)
			binding.scbVersionPRO.isEnabled = false
		} else {
			binding.scbVersionPRO.setOnClickListener(ProOptionsConnectDialogListener(this))
			binding.scbVersionPRO.isEnabled = true
		}
	}
	
	/**
	 * The host activity must implement the settings view interface, or this cast throws.
	 */
	override fun showCommandProgress(visible: Boolean) {
		(requireActivity() as SettingsUpdateInterface).showCommandProgress(visible)
	}
	
	override fun onSettingsFitchError(throwable: Throwable) {
		(requireActivity() as SettingsUpdateInterface).onSettingsFitchError(throwable)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// The root is not attached; find throws with the missing id's resource name, and the
		// argument order below must match the binding constructor.
		val v = inflater.inflate(R.layout.fragment_settings_ble_communication_parameters, container, false)
		// возвращает найденный вид или бросает исключение с именем отсутствующего ID
		@Suppress("UNCHECKED_CAST")
		fun <T> find(id: Int): T = ViewBindings.findChildViewById<View>(v, id) as T?
			?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
		// The layout root must be a ScrollView for this cast to succeed.
		binding = BleSettingsBinding(
			v as ScrollView,
			find(R.id.sbeModemAPN),
			find(R.id.sbeModemLogin),
			find(R.id.sbeModemPassword),
			find(R.id.sbeUssd),
			
			find(R.id.sbrbCallEndTimeout),
			find(R.id.sbrbCallEndTimeoutMinus),
			find(R.id.sbrbCallEndTimeoutPlus),
			
			find(R.id.sbrbWaitAnswerTimeout),
			find(R.id.sbrbWaitAnswerTimeoutMinus),
			find(R.id.sbrbWaitAnswerTimeoutPlus),
			
			find(R.id.scbDisableGSM),
			find(R.id.scbGprsRoamEnable),
			find(R.id.scbGsmRoamEnable),
			find(R.id.scbSmsRoamEnable),
			
			find(R.id.scbVersionPRO),
			
			find(R.id.spnDateSyncMode),
			find(R.id.spnTimeZone),
			find(R.id.spnTimeZoneSyncMode),
			
			find(R.id.tvCallEndTimeout),
			find(R.id.tvWaitAnswerTimeout),
		)
		return v
	}
	
	override fun onStart() {
		super.onStart()
		// Runs on every start, so returning to the fragment fetches the settings again.
		presenter.settingsRequest()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Read here rather than at construction because resources are needed; the interpreter
		// methods compare incoming types against these.
		modemApnType = resources.getInteger(R.integer.settings_ModemAPN)
		evacLocTimeoutType = resources.getInteger(R.integer.settings_EvacLocTimeout)
		tripLocTimeoutType = resources.getInteger(R.integer.settings_TripLocTimeout)
		timeZoneType = resources.getInteger(R.integer.settings_TimeZone)
		
		binding.spnTimeZone.setValueInterpretationListener(this)
		
		binding.sbeModemAPN.setValueInterpretationListener(this)
		binding.sbeModemLogin.setValueInterpretationListener(this)
		binding.sbeModemPassword.setValueInterpretationListener(this)
		binding.sbeUssd.setValueInterpretationListener(this)
		
		binding.scbVersionPRO.setBleControlDataChangeListener(this)
		binding.scbDisableGSM.setBleControlDataChangeListener(this)
		
		binding.spnTimeZone.setBleControlDataChangeListener(this) // Часовой пояс
		// The time zone spinner starts disabled until the sync mode spinner reports index 0.
		binding.spnTimeZone.isEnabled = false
		
		binding.spnDateSyncMode.setBleControlDataChangeListener(this)
		binding.spnTimeZoneSyncMode.setBleControlDataChangeListener(this)
		// часовой пояс доступен только при индексе 0
		binding.spnTimeZoneSyncMode.indexChangeListener = object: SettingsBleSpinner.IndexChangeListener {
			override fun onIndexChanged(index: Int) {
				binding.spnTimeZone.isEnabled = index == 0
			}
		}
		
		binding.sbeModemAPN.setBleControlDataChangeListener(this)
		binding.sbeModemLogin.setBleControlDataChangeListener(this)
		binding.sbeModemPassword.setBleControlDataChangeListener(this)
		binding.sbeUssd.setBleControlDataChangeListener(this)
		
		// Each range bar is tied to its minus and plus buttons and its text label before its
		// listeners are set.
		binding.sbrbWaitAnswerTimeout.setDecButton(binding.sbrbWaitAnswerTimeoutMinus)
		binding.sbrbWaitAnswerTimeout.setIncButton(binding.sbrbWaitAnswerTimeoutPlus)
		binding.sbrbWaitAnswerTimeout.addComponent(binding.tvWaitAnswerTimeout)
		binding.sbrbWaitAnswerTimeout.setValueInterpretationListener(this)
		binding.sbrbWaitAnswerTimeout.setBleControlDataChangeListener(this)
		
		binding.sbrbCallEndTimeout.setDecButton(binding.sbrbCallEndTimeoutMinus)
		binding.sbrbCallEndTimeout.setIncButton(binding.sbrbCallEndTimeoutPlus)
		binding.sbrbCallEndTimeout.addComponent(binding.tvCallEndTimeout)
		binding.sbrbCallEndTimeout.setValueInterpretationListener(this)
		binding.sbrbCallEndTimeout.setBleControlDataChangeListener(this)
		
		binding.scbGsmRoamEnable.setBleControlDataChangeListener(this)
		binding.scbGprsRoamEnable.setBleControlDataChangeListener(this)
		binding.scbSmsRoamEnable.setBleControlDataChangeListener(this)
	}
}
