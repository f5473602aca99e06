/*
 * Base fragment for a screen of device settings. It converts between the raw byte values a device
 * setting holds and what the spinners, editors and checkboxes show, and it runs the GPS-transmit
 * checkbox through a confirmation dialog and a location permission request. onStart asks the
 * presenter for settings and the GPS state. Values come back through setData and
 * setGpsTransmitterState, and widget edits go out through onBleControlDataChange to
 * presenter.setValue. The setting ids the converters compare against are read in onViewCreated;
 * until then they hold 0.
 */
package telvetor.auto.core_view_api.view.base.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentResultListener
import app.ui.binding.SettingsBleProOptionsBinding
import dialog.BackgroundLocationDialogFragment
import java.nio.charset.StandardCharsets
import telvetor.auto.core_utils.data.PermissionUtils
import telvetor.auto.core_view_api.view.base.viewmodel.BleProSettingsView
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleProOptionsBasePresenter
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsView
import ru.renbenia.configurator.R

/**
 * Generic over the presenter type, so subclasses supply a concrete presenter while this class uses
 * the shared gpsTransmit, task and setValue members.
 */
abstract class SettingsBleProOptionsBaseFragment<P : SettingsBleProOptionsBasePresenter<*>> : 
	BaseMvpFragment<P>(), 
	BleProSettingsView, 
	SettingsBleSpinner.SpinnerValueInterpreter, 
	SettingsBleEditor.ValueInterpretationListener, 
	BleControlDataListener {

	private lateinit var binding: SettingsBleProOptionsBinding
	/**
	 * Nullable ids compared with ==, so an Int settingId matches only after onViewCreated has
	 * loaded the real id from resources.
	 */
	private var settingsModemAPN: Int? = 0
	private var settingsEvacLocTimeout: Int? = 0
	private var settingsTripLocTimeout: Int? = 0
	private var settingsTimeZone: Int? = 0

	/**
	 * Registered as a property initializer because a fragment must register result launchers
	 * before it is started. On success GPS transmit starts; any denial unchecks the box.
	 */
	private val permReqLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
		ActivityResultContracts.RequestMultiplePermissions(), 
		ActivityResultCallback { result -> 
			if (result.all { it.value }) {
				// From API 30 background location is asked for in a separate request. On API 31
				// the first result holds only fine location, so a second launch follows; its
				// result contains the background key and falls to the else branch.
				if (Build.VERSION.SDK_INT >= 30 && !result.containsKey("android.permission.ACCESS_BACKGROUND_LOCATION")) {
					requestBackgroundLocationPermission()
				} else {
					presenter.gpsTransmit = true
					presenter.start(presenter.gpsTransmitTask)
				}
			} else {
				binding.cbGpsReceive.run {
					isChecked = false
				}
			}
		}
	)

	private fun requestBackgroundLocationPermission() {
		permReqLauncher.launch(arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"))
	}

	/**
	 * Skips the request when background permission is already held. API 29 asks for fine and
	 * background location together; other versions ask for fine first and let the launcher
	 * callback ask for background.
	 */
	private fun requestLocationPermission() {
		if (activity != null) {
			if (PermissionUtils.isBackgroundLocationPermissionGranted(requireActivity())) {
				presenter.gpsTransmit = true
				presenter.start(presenter.gpsTransmitTask)
			} else {
				permReqLauncher.launch(
					if (Build.VERSION.SDK_INT == 29) 
						arrayOf(
							"android.permission.ACCESS_FINE_LOCATION", 
							"android.permission.ACCESS_BACKGROUND_LOCATION"
						)
					else arrayOf(
						"android.permission.ACCESS_FINE_LOCATION"
					)
				)
			}
		}
	}

	/**
	 * The dialog tag is the same string as the request key the listener set in onCreate watches.
	 */
	private fun showBackgroundLocationDialog() {
		val arguments = Bundle().apply {
			putInt("icon", R.drawable.ic_exclamation_red_24)
			putString("title", getString(R.string.activity_main_get_background_locations_alert_title))
			putString("message", getString(R.string.activity_main_get_background_locations_alert_text))
		}
		BackgroundLocationDialogFragment().apply {
			setArguments(arguments)
			enableNegativeButton()
			show(this@SettingsBleProOptionsBaseFragment.parentFragmentManager, "background_locations_confirm")
		}
	}

	/**
	 * Text settings are fixed-length, zero-padded ASCII: 32 bytes for the modem APN and 16 for the
	 * rest. For example, "internet" gives 8 bytes followed by 24 zeros.
	 */
	override fun getEditableValue(settingId: Int, fromValue: String): ByteArray {
		return getBytesFromString(
			fromValue, 
			if (settingId != settingsModemAPN) 16 else 32
		)
	}

	override fun getEditorSubtitle(settingId: Int, fromValue: ByteArray): String {
		return String(fromValue, StandardCharsets.UTF_8)
	}

	/**
	 * For the time zone, index = byte + 11, so a byte of -3 selects index 8. Other plain spinners
	 * use the first byte as the index.
	 */
	override fun getSpinnerIndex(settingId: Int, fromValue: ByteArray): Int {
		return if (settingId == settingsTripLocTimeout || settingId == settingsEvacLocTimeout) {
			getTimeIndex(fromValue)
		} else if (settingId == settingsTimeZone) {
			// time zone spinner starts at UTC-11
			fromValue[0] + 11
		} else {
			fromValue[0].toInt()
		}
	}

	/**
	 * Inverse of getSpinnerIndex: time zone index 8 gives byte -3, and a plain index becomes a
	 * single byte.
	 */
	override fun getSpinnerValue(settingId: Int, index: Int): ByteArray {
		return if (settingId == settingsTripLocTimeout || settingId == settingsEvacLocTimeout) {
			getTimeValue(index)
		} else if (settingId == settingsTimeZone) {
			byteArrayOf((index - 11).toByte())
		} else {
			byteArrayOf(index.toByte())
		}
	}

	/**
	 * Multi-choice spinners pack and unpack their selections through the shared ChoiceBitsCodec,
	 * so both directions stay matched.
	 */
	override fun getSpinnerValue(settingId: Int, choices: BooleanArray): ByteArray {
		return SettingsBleSpinner.SpinnerValueInterpreter.ChoiceBitsCodec.packChoices(choices)
	}

	override fun getSpinnerChoices(settingId: Int, value: ByteArray, count: Int): BooleanArray {
		return SettingsBleSpinner.SpinnerValueInterpreter.ChoiceBitsCodec.unpackChoices(value, count)
	}

	override fun onBleControlDataChange(someKey: Int, bytes: ByteArray) {
		presenter.setValue(someKey, bytes)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Tied to this fragment's lifecycle. A result of 0 unchecks the GPS box, -1 goes on to the
		// permission request, and other values do nothing.
		parentFragmentManager.setFragmentResultListener(
			"background_locations_confirm", 
			this, 
			FragmentResultListener { _, result ->
				when (result.getInt("result")) {
					0 -> {
						binding.cbGpsReceive.run {
							isChecked = false
						}
					}
					-1 -> {
						requestLocationPermission()
					}
				}
			}
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// binding is assigned only here, and the permission and dialog callbacks read it, so they
		// must not fire before the view exists.
		return inflater.inflate(R.layout.fragment_settings_ble_pro_options, container, false).also {
			binding = SettingsBleProOptionsBinding.bind(it)
		}
	}

	override fun onSettingsFitchError(throwable: Throwable) {
		(requireActivity() as SettingsView).onSettingsFitchError(throwable)
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, so returning to the screen reloads settings and refreshes the GPS
		// state.
		presenter.settingsRequest()
		presenter.start(presenter.gpsStateTask)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		settingsModemAPN = resources.getInteger(R.integer.settings_ModemAPN)
		settingsEvacLocTimeout = resources.getInteger(R.integer.settings_EvacLocTimeout)
		settingsTripLocTimeout = resources.getInteger(R.integer.settings_TripLocTimeout)
		settingsTimeZone = resources.getInteger(R.integer.settings_TimeZone)
		// The trip end timeout text view is disabled, so it changes only through the minus and
		// plus buttons. Each of the five controls reports edits back to this fragment.
		binding.run {
			spnEvacLocTimeout.setValueInterpretationListener(this@SettingsBleProOptionsBaseFragment)
			spnTripLocTimeout.setValueInterpretationListener(this@SettingsBleProOptionsBaseFragment)
			tvTripEndTimeout.setEnabled(false)
			sbrbTripEndTimeout.setDecButton(sbrbTripEndTimeoutMinus)
			sbrbTripEndTimeout.setIncButton(sbrbTripEndTimeoutPlus)
			sbrbTripEndTimeout.addComponent(tvTripEndTimeout)
			scbParkingLocRequest.setBleControlDataChangeListener(this@SettingsBleProOptionsBaseFragment)
			scbSMSLoc.setBleControlDataChangeListener(this@SettingsBleProOptionsBaseFragment)
			spnEvacLocTimeout.setBleControlDataChangeListener(this@SettingsBleProOptionsBaseFragment)
			spnTripLocTimeout.setBleControlDataChangeListener(this@SettingsBleProOptionsBaseFragment)
			sbrbTripEndTimeout.setBleControlDataChangeListener(this@SettingsBleProOptionsBaseFragment)
		}
	}

	override fun setData(someKey: Int, bytes: ByteArray) {
		// Keys not listed are ignored.
		when (someKey) {
			694 -> binding.sbrbTripEndTimeout.setValue(bytes)
			704 -> binding.scbParkingLocRequest.setValue(bytes)
			705 -> binding.spnTripLocTimeout.setValue(bytes)
			706 -> binding.spnEvacLocTimeout.setValue(bytes)
			707 -> binding.scbSMSLoc.setValue(bytes)
		}
	}

	override fun setGpsTransmitterState(isEnabled: Boolean, isChecked: Boolean) {
		binding.run {
			// The listener is detached while the state is set, so a programmatic check does not
			// open the dialog or send a transmit command, and is attached again afterwards.
			cbGpsReceive.setOnCheckedChangeListener(null)
			cbGpsReceive.setEnabled(isEnabled)
			cbGpsReceive.setChecked(isChecked)
			tvGpsReceive.setEnabled(isEnabled)
			cbGpsReceive.setOnCheckedChangeListener(
				object : CheckedTextViewCompat.OnCheckedChangeListener {
					override fun onCheckedChanged(isChecked: Boolean) {
						if (isChecked) {
							showBackgroundLocationDialog()
						} else {
							presenter.gpsTransmit = false
							presenter.start(presenter.gpsTransmitTask)
						}
					}
				}
			)
			// If the device reports transmit as on, permissions are checked again, which restarts
			// the transmit task when they are already granted.
			if (isEnabled && isChecked) {
				requestLocationPermission()
			}
		}
	}

	override fun showCommandNotSupportedError() {
		val requireActivity = requireActivity()
		val string = getString(R.string.settings_ble_pro_options_transmit_location_not_supported_error)
		// Builds a custom toast from the error layout. Gravity 17 is Gravity.CENTER and duration 1
		// is Toast.LENGTH_LONG.
		val inflate = (requireActivity.getSystemService("layout_inflater") as LayoutInflater).inflate(
			R.layout.error_toast, 
			null
		)
		inflate.findViewById<TextView>(org.norvevik.R.id.text).setText(string)
		val toast = Toast(requireActivity.getApplicationContext())
		toast.setGravity(17, 0, 0)
		toast.setDuration(1)
		toast.setView(inflate)
		toast.show()
	}

	override fun showCommandProgress(isShow: Boolean) {
		(requireActivity() as SettingsView).showCommandProgress(isShow)
	}

	/**
	 * Text longer than n bytes is cut off and shorter text is padded with zeros. Characters
	 * outside ASCII are encoded by the standard replacement as '?'.
	 */
	private fun getBytesFromString(s: String, n: Int): ByteArray {
		val bytes = s.toByteArray(StandardCharsets.US_ASCII)
		val bs = ByteArray(n)
		for (i in 0 until minOf(bytes.size, n)) {
			bs[i] = bytes[i]
		}
		return bs
	}

	/**
	 * Maps a stored timeout to a spinner index: 0 gives 0, 6 gives 1, and other values give
	 * value/30+1, capped at 4. For example, 60 gives 3 and 120 gives 5, which is capped to 4.
	 */
	private fun getTimeIndex(bs: ByteArray): Int {
		val b0 = bs[0].toInt()
		return when (b0) {
			0 -> b0
			6 -> 1
			else -> {
				val n: Int = b0 / 30 + 1
				if (n > 4) {
					4
				} else {
					n
				}
			}
		}
	}

	/**
	 * Inverse of getTimeIndex: 0 gives 0, 1 gives 6, 2 gives 30, 3 gives 60 and 4 gives 90. Each
	 * of these reads back to the same index.
	 */
	private fun getTimeValue(n: Int): ByteArray {
		return byteArrayOf(
			(if (n == 0) {
				n
			} else if (n == 1) {
				6
			} else {
				(n - 1) * 30
			}).toByte()
		)
	}

	/**
	 * Applies the same 0 / -1 handling as the onCreate listener, for callers that hold a fragment
	 * instance instead of registering a listener.
	 */
	companion object {
		/**
		 * The background-location dialog's answer, as the result listener set in onCreate takes it.
		 */
		@JvmStatic
		fun handleProOptionsResult(fragment: SettingsBleProOptionsBaseFragment<*>, key: String, result: Bundle) {
			when (result.getInt("result")) {
				0 -> fragment.binding.cbGpsReceive.isChecked = false
				-1 -> fragment.requestLocationPermission()
			}
		}
	}
}
