/*
 * Runs a settings screen for up to four phone numbers, a low-battery-voltage range bar, and lists
 * of events that trigger email, push, call or SMS notifications. The presenter sends data in
 * through setData, setUniverseData, setMobicarData and setDeviceNotificationList, which fill the
 * editors and the shared netSettings object. Tapping a notification row opens a
 * GroupedMultiChoiceDialogFragment with the device's event list. The chosen events come back
 * through FragmentManager result listeners registered in onCreate, and the companion handlers pass
 * them to presenter.writeEvents. The editor and range-bar callbacks convert between raw device
 * bytes and displayed values, and they compare against setting ids that stay 0 until onViewCreated
 * loads them from resources.
 */
package telvetor.auto.core_view_api.view.base.view

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import com.evernote.android.state.State

import kotlin.io.readText

import com.google.gson.Gson

import telvetor.auto.core_communication_api.net.error.RetrofitException
import telvetor.auto.core_communication_api.net.error.base.BaseError
import telvetor.auto.core_communication_api.net.error.model.NetNotificationsError
import telvetor.auto.core_communication_api.net.model.NetNotifications
import telvetor.auto.core_utils.data.MixUtils
import telvetor.auto.core_utils.data.asStringFieldOrNull
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsBleNotificationsBasePresenter
import telvetor.auto.core_view_api.view.base.viewmodel.NotificationEvent
import telvetor.auto.core_view_api.view.base.viewmodel.NetNotificationsView
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsView as SettingsUpdateInterface
import telvetor.auto.core_view_api.view.dialog.GroupedMultiChoiceDialogFragment

import app.ui.binding.SettingsBleNotificationsBinding

import androidx.viewbinding.ViewBindings

import org.json.JSONObject

import ru.renbenia.configurator.R

/**
 * Subclasses supply the concrete presenter type P. Every presenter call casts to
 * SettingsBleNotificationsBasePresenter and relies on the bound P being that presenter.
 */
abstract class SettingsBleNotificationsBaseFragment<P : SettingsBleNotificationsBasePresenter<*>> : BaseMvpFragment<P>(), NetNotificationsView, SettingsBleRangeBar.RangeBarValueInterpreter, SettingsBleEditor.ValueInterpretationListener, View.OnClickListener,
    BleControlDataListener {

    /**
     * Built by hand in onCreateView. Any access before that, such as an editor callback arriving
     * early, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsBleNotificationsBinding

    /**
     * Stays null until setDeviceNotificationList is called. While it is null,
     * createBleNotificationsDialog shows nothing, so notification rows do nothing when tapped.
     */
    private var deviceNotificationList: List<NotificationEvent>? = null

    /**
     * Setting ids of the four phone editors, read from integer resources in onViewCreated.
     * getEditableValue, getEditorSubtitle and onBleControlDataChange match incoming settingId
     * against them.
     */
    private var settingsPhone1 = 0
    private var settingsPhone2 = 0
    private var settingsPhone3 = 0
    private var settingsPhone4 = 0

    /**
     * Ids passed as the first argument of writeEvents when a phone's call-event selection is
     * saved.
     */
    private var settingsPhone1CallEvents = 0
    private var settingsPhone2CallEvents = 0
    private var settingsPhone3CallEvents = 0
    private var settingsPhone4CallEvents = 0

    /**
     * Ids passed to writeEvents when a phone's SMS-event selection is saved.
     */
    private var settingsPhone1SmsEvents = 0
    private var settingsPhone2SmsEvents = 0
    private var settingsPhone3SmsEvents = 0
    private var settingsPhone4SmsEvents = 0

    /**
     * Only a settingId equal to this value gets the ×10 scaling in the two getRangeBarValue
     * overloads. Every other id is read and written unscaled.
     */
    private var settingsLowBatteryVoltage = 0

    /**
     * Marked for instance-state saving by the Android-State library. It holds the event-id lists
     * that onClick reads as the checked items and that the phone result handlers overwrite.
     */
    @State
    var netSettings = NetNotifications()

    companion object {

        // The handlers take the fragment as a parameter because they live in the companion. They
        // act only when the bundle's "result" int is -1, and a missing key reads as 0, which is
        // ignored. This handler passes 0 as the setting id and does not change netSettings. Its
        // email list changes only when setMobicarData or setUniverseData replaces netSettings.
        fun handleEmailNotificationsResult(fragment: SettingsBleNotificationsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) {
                // A bundle without an "items" list gives null, and then nothing is written.
                val newList = fragment.getListFromBundle(bundle)
                newList?.let { nonNullNewList ->
                    (fragment.presenter as SettingsBleNotificationsBasePresenter<*>).writeEvents(
                        0,
                        "email_notifications",
                        fragment.getEvents(nonNullNewList)
                    )
                }
            }
        }

        // Works like the email handler but writes under the "push_notifications" name.
        fun handlePushNotificationsResult(fragment: SettingsBleNotificationsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) {
                val newList = fragment.getListFromBundle(bundle)
                newList?.let { nonNullNewList ->
                    (fragment.presenter as SettingsBleNotificationsBasePresenter<*>).writeEvents(
                        0,
                        "push_notifications",
                        fragment.getEvents(nonNullNewList)
                    )
                }
            }
        }

        // Stores the new selection in netSettings first, so the next dialog for this phone opens
        // with it checked, then writes the same list under the phone's call-event id. For example,
        // if the checked items carry extras 3 and 7, the list written is [3, 7].
        fun handlePhone1CallResult(fragment: SettingsBleNotificationsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) {
                val newList = fragment.getListFromBundle(bundle)
                newList?.let { nonNullNewList ->
                    fragment.netSettings.phone_1_call_notifications = fragment.getEvents(nonNullNewList)
                    (fragment.presenter as SettingsBleNotificationsBasePresenter<*>).writeEvents(
                        fragment.settingsPhone1CallEvents,
                        "phone_1_call_notifications",
                        fragment.netSettings.phone_1_call_notifications
                    )
                }
            }
        }

        // Same flow as the phone 1 call handler, using phone 2's field and call-event id.
        fun handlePhone2CallResult(fragment: SettingsBleNotificationsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) {
                val newList = fragment.getListFromBundle(bundle)
                newList?.let { nonNullNewList ->
                    fragment.netSettings.phone_2_call_notifications = fragment.getEvents(nonNullNewList)
                    (fragment.presenter as SettingsBleNotificationsBasePresenter<*>).writeEvents(
                        fragment.settingsPhone2CallEvents,
                        "phone_2_call_notifications",
                        fragment.netSettings.phone_2_call_notifications
                    )
                }
            }
        }

        fun handlePhone3CallResult(fragment: SettingsBleNotificationsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) {
                val newList = fragment.getListFromBundle(bundle)
                newList?.let { nonNullNewList ->
                    fragment.netSettings.phone_3_call_notifications = fragment.getEvents(nonNullNewList)
                    (fragment.presenter as SettingsBleNotificationsBasePresenter<*>).writeEvents(
                        fragment.settingsPhone3CallEvents,
                        "phone_3_call_notifications",
                        fragment.netSettings.phone_3_call_notifications
                    )
                }
            }
        }

        fun handlePhone4CallResult(fragment: SettingsBleNotificationsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) {
                val newList = fragment.getListFromBundle(bundle)
                newList?.let { nonNullNewList ->
                    fragment.netSettings.phone_4_call_notifications = fragment.getEvents(nonNullNewList)
                    (fragment.presenter as SettingsBleNotificationsBasePresenter<*>).writeEvents(
                        fragment.settingsPhone4CallEvents,
                        "phone_4_call_notifications",
                        fragment.netSettings.phone_4_call_notifications
                    )
                }
            }
        }

        // SMS counterpart of the call handlers. It updates phone_1_sms_notifications and writes
        // with settingsPhone1SmsEvents.
        fun handlePhone1SmsResult(fragment: SettingsBleNotificationsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) {
                val newList = fragment.getListFromBundle(bundle)
                newList?.let { nonNullNewList ->
                    fragment.netSettings.phone_1_sms_notifications = fragment.getEvents(nonNullNewList)
                    (fragment.presenter as SettingsBleNotificationsBasePresenter<*>).writeEvents(
                        fragment.settingsPhone1SmsEvents,
                        "phone_1_sms_notifications",
                        fragment.netSettings.phone_1_sms_notifications
                    )
                }
            }
        }

        fun handlePhone2SmsResult(fragment: SettingsBleNotificationsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) {
                val newList = fragment.getListFromBundle(bundle)
                newList?.let { nonNullNewList ->
                    fragment.netSettings.phone_2_sms_notifications = fragment.getEvents(nonNullNewList)
                    (fragment.presenter as SettingsBleNotificationsBasePresenter<*>).writeEvents(
                        fragment.settingsPhone2SmsEvents,
                        "phone_2_sms_notifications",
                        fragment.netSettings.phone_2_sms_notifications
                    )
                }
            }
        }

        fun handlePhone3SmsResult(fragment: SettingsBleNotificationsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) {
                val newList = fragment.getListFromBundle(bundle)
                newList?.let { nonNullNewList ->
                    fragment.netSettings.phone_3_sms_notifications = fragment.getEvents(nonNullNewList)
                    (fragment.presenter as SettingsBleNotificationsBasePresenter<*>).writeEvents(
                        fragment.settingsPhone3SmsEvents,
                        "phone_3_sms_notifications",
                        fragment.netSettings.phone_3_sms_notifications
                    )
                }
            }
        }

        fun handlePhone4SmsResult(fragment: SettingsBleNotificationsBaseFragment<*>, requestKey: String, bundle: Bundle) {
            if (bundle.getInt("result") == -1) {
                val newList = fragment.getListFromBundle(bundle)
                newList?.let { nonNullNewList ->
                    fragment.netSettings.phone_4_sms_notifications = fragment.getEvents(nonNullNewList)
                    (fragment.presenter as SettingsBleNotificationsBasePresenter<*>).writeEvents(
                        fragment.settingsPhone4SmsEvents,
                        "phone_4_sms_notifications",
                        fragment.netSettings.phone_4_sms_notifications
                    )
                }
            }
        }
    }

    /**
     * Builds one dialog row per device event, with the row checked when its id appears in
     * checkedValues. If either the current selection or the device event list is null, no dialog
     * is shown. The request key becomes the dialog's tag, and it is the same string that onCreate
     * registers a result listener under.
     */
    private fun createBleNotificationsDialog(title: String, checkedValues: List<Int>?, requestKey: String) {
        if (checkedValues != null && deviceNotificationList != null) {

            val listItems = ArrayList<GroupedMultiChoiceDialogFragment.ListItem>()
            deviceNotificationList?.forEach { value ->
                listItems.add(
                    GroupedMultiChoiceDialogFragment.ListItem(
                        value.name,
                        0,
                        value.id,
                        isCheckedValue(checkedValues, value.id)
                    )
                )
            }
            val dialog = GroupedMultiChoiceDialogFragment()
            val arguments = Bundle()
            arguments.putString("title", title)
            // The result bundle is read back with the same "items" key in getListFromBundle.
            arguments.putParcelableArrayList("items", listItems)
            dialog.arguments = arguments
            dialog.show(parentFragmentManager, requestKey)
        }
    }

    /**
     * A plain membership test. An empty checkedValues returns false, and duplicate entries have no
     * effect.
     */
    private fun isCheckedValue(checkedValues: List<Int>, id: Int): Boolean {
        checkedValues.forEach { checkedValue ->
            if (checkedValue == id) {
                return true
            }
        }
        return false
    }

    /**
     * Decodes the editor's raw bytes and inserts the text as the only format argument of the title
     * template.
     */
    private fun getDialogTitle(template: Int, data: ByteArray): String {
        val numberText = String(data)
        return getString(template, numberText)
    }

    /**
     * Keeps the dialog's item order and collects the extra value of each checked item. If nothing
     * is checked, the result is an empty list, and it is still written.
     */
    private fun getEvents(items: List<GroupedMultiChoiceDialogFragment.ListItem>): List<Int> {
        val events = ArrayList<Int>()
        items.forEach { value ->
            if (value.checked) {
                events.add(value.extra)
            }
        }
        return events
    }

    /**
     * API 33 and later need the class-typed overload of getParcelableArrayList, while older levels
     * only have the untyped one. Both return null when "items" is absent.
     */
    private fun getListFromBundle(bundle: Bundle): ArrayList<GroupedMultiChoiceDialogFragment.ListItem>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList("items", GroupedMultiChoiceDialogFragment.ListItem::class.java)
        } else {
            bundle.getParcelableArrayList("items")
        }
    }

    /**
     * Keeps only '+' and digits, which also drops any zero-byte padding. For example, "+1 (555)
     * 010-99" becomes "+155501099". If MixUtils returns null, the stripped digits are shown
     * unformatted.
     */
    private fun getPhoneFormattedString(fromValue: ByteArray): String {
        val phoneNumber = String(fromValue).replace(Regex("[^+0-9]"), "")
        return MixUtils.getPhoneFormattedString(phoneNumber) ?: phoneNumber
    }

    /**
     * Adds each byte as a signed value. getEditorSubtitle treats a total of 0, as from an all-zero
     * buffer, as "no phone set".
     */
    private fun getValueSum(fromValue: ByteArray): Int {
        var sum = 0
        for (byte in fromValue) {
            sum += byte.toInt()
        }
        return sum
    }

    /**
     * Converts editor text into the fixed 16-byte field the device stores. For phone ids it first
     * strips everything except '+' and digits. US-ASCII encoding turns non-ASCII characters into
     * '?'. Longer input is cut to its first 16 bytes, and shorter input is zero-padded; for
     * example, "+1 555-0100" becomes 9 bytes followed by 7 zeros.
     */
    override fun getEditableValue(settingId: Int, fromValue: String): ByteArray {
        val asciiBytes =
            if (settingId == settingsPhone1 || settingId == settingsPhone2 || settingId == settingsPhone3 || settingId == settingsPhone4) {
                val phoneNumber = fromValue.replace(Regex("[^+0-9]"), "")
                phoneNumber.toByteArray(Charsets.US_ASCII)
            } else {
                fromValue.toByteArray(Charsets.US_ASCII)
            }
        val result = ByteArray(16)
        for (i in asciiBytes.indices) {
            // Stops the copy at the buffer size, so input longer than 16 bytes is truncated
            // instead of overflowing the result array.
            if (i >= 16) break
            result[i] = asciiBytes[i]
        }
        return result
    }

    /**
     * Besides returning the text shown under an editor, this shows or hides that phone's call and
     * SMS rows. Hiding them when the number is empty or all zero stops a notification list from
     * being opened for a phone with no number. Ids that are not phone ids return the bytes decoded
     * as text.
     */
    override fun getEditorSubtitle(settingId: Int, fromValue: ByteArray): String? {

        val isNoPhone = (fromValue.isEmpty() || getValueSum(fromValue) == 0)

        return when (settingId) {
            settingsPhone1 -> {
                binding.tvPhone1Call.visibility = if (isNoPhone) View.GONE else View.VISIBLE
                binding.tvPhone1Sms.visibility = if (isNoPhone) View.GONE else View.VISIBLE
                getPhoneFormattedString(fromValue)
            }
            settingsPhone2 -> {
                binding.tvPhone2Call.visibility = if (isNoPhone) View.GONE else View.VISIBLE
                binding.tvPhone2Sms.visibility = if (isNoPhone) View.GONE else View.VISIBLE
                getPhoneFormattedString(fromValue)
            }
            settingsPhone3 -> {
                binding.tvPhone3Call.visibility = if (isNoPhone) View.GONE else View.VISIBLE
                binding.tvPhone3Sms.visibility = if (isNoPhone) View.GONE else View.VISIBLE
                getPhoneFormattedString(fromValue)
            }
            settingsPhone4 -> {
                binding.tvPhone4Call.visibility = if (isNoPhone) View.GONE else View.VISIBLE
                binding.tvPhone4Sms.visibility = if (isNoPhone) View.GONE else View.VISIBLE
                getPhoneFormattedString(fromValue)
            }
            else -> {
                String(fromValue)
            }
        }
    }

    /**
     * Reads only the first byte, so currentValue must not be empty. For the low-battery id the
     * byte holds tenths, so 125 is shown as 12.5. Other ids are shown as the byte itself.
     */
    override fun getRangeBarValue(settingId: Int, currentValue: ByteArray): Float {
        return if (settingId == settingsLowBatteryVoltage) {
            (currentValue[0].toFloat() / 10)
        } else {
            (currentValue[0].toFloat())
        }
    }

    /**
     * Inverse of the reader above. For example, 12.5 × 10 gives 125, stored in one byte. toInt
     * truncates, so 12.34 is stored as 123.
     */
    override fun getRangeBarValue(settingId: Int, fromValue: Float, currentValue: ByteArray): ByteArray {
        return if (settingId == settingsLowBatteryVoltage) {
            byteArrayOf((fromValue * 10).toInt().toByte())
        } else {
            byteArrayOf(fromValue.toInt().toByte())
        }
    }

    /**
     * Phone edits go through writePhones with the field name matching the editor. Everything else,
     * including the low-battery range bar registered in onViewCreated, goes through setValue with
     * the raw bytes.
     */
    override fun onBleControlDataChange(settingId: Int, data: ByteArray) {
        when (settingId) {
            settingsPhone1 -> {
                (presenter as SettingsBleNotificationsBasePresenter<*>).writePhones(settingId, "phone_1", data)
            }
            settingsPhone2 -> {
                (presenter as SettingsBleNotificationsBasePresenter<*>).writePhones(settingId, "phone_2", data)
            }
            settingsPhone3 -> {
                (presenter as SettingsBleNotificationsBasePresenter<*>).writePhones(settingId, "phone_3", data)
            }
            settingsPhone4 -> {
                (presenter as SettingsBleNotificationsBasePresenter<*>).writePhones(settingId, "phone_4", data)
            }
            else -> {
                (presenter as SettingsBleNotificationsBasePresenter<*>).setValue(settingId, data)
            }
        }
    }

    /**
     * Each row opens the multi-choice dialog with its current netSettings list as the checked
     * values and a request key equal to one of the listener keys from onCreate. Phone titles
     * include that editor's raw number. A view id with no branch here does nothing.
     */
    override fun onClick(v: View) {
        val dialogTitle: String
        when (v.id) {
            R.id.tvNotifyEmail -> {
                dialogTitle = getString(R.string.settings_notifications_by_email_title)
                createBleNotificationsDialog(dialogTitle, netSettings.email_notifications, "email_notifications")
            }
            R.id.tvNotifyPush -> {
                dialogTitle = getString(R.string.settings_notifications_by_push_title)
                createBleNotificationsDialog(dialogTitle, netSettings.push_notifications, "push_notifications")
            }
            R.id.tvPhone1Call -> {
                dialogTitle = getDialogTitle(R.string.notify_by_call_title_template, binding.sbePhone1.data)
                createBleNotificationsDialog(dialogTitle, netSettings.phone_1_call_notifications, "phone_1_call_notifications")
            }
            R.id.tvPhone2Call -> {
                dialogTitle = getDialogTitle(R.string.notify_by_call_title_template, binding.sbePhone2.data)
                createBleNotificationsDialog(dialogTitle, netSettings.phone_2_call_notifications, "phone_2_call_notifications")
            }
            R.id.tvPhone3Call -> {
                dialogTitle = getDialogTitle(R.string.notify_by_call_title_template, binding.sbePhone3.data)
                createBleNotificationsDialog(dialogTitle, netSettings.phone_3_call_notifications, "phone_3_call_notifications")
            }
            R.id.tvPhone4Call -> {
                dialogTitle = getDialogTitle(R.string.notify_by_call_title_template, binding.sbePhone4.data)
                createBleNotificationsDialog(dialogTitle, netSettings.phone_4_call_notifications, "phone_4_call_notifications")
            }
            R.id.tvPhone1Sms -> {
                dialogTitle = getDialogTitle(R.string.notify_by_sms_title_template, binding.sbePhone1.data)
                createBleNotificationsDialog(dialogTitle, netSettings.phone_1_sms_notifications, "phone_1_sms_notifications")
            }
            R.id.tvPhone2Sms -> {
                dialogTitle = getDialogTitle(R.string.notify_by_sms_title_template, binding.sbePhone2.data)
                createBleNotificationsDialog(dialogTitle, netSettings.phone_2_sms_notifications, "phone_2_sms_notifications")
            }
            R.id.tvPhone3Sms -> {
                dialogTitle = getDialogTitle(R.string.notify_by_sms_title_template, binding.sbePhone3.data)
                createBleNotificationsDialog(dialogTitle, netSettings.phone_3_sms_notifications, "phone_3_sms_notifications")
            }
            R.id.tvPhone4Sms -> {
                dialogTitle = getDialogTitle(R.string.notify_by_sms_title_template, binding.sbePhone4.data)
                createBleNotificationsDialog(dialogTitle, netSettings.phone_4_sms_notifications, "phone_4_sms_notifications")
            }
        }
    }

    /**
     * Registers one listener per request key on parentFragmentManager, the same manager the
     * dialogs are shown on, with this fragment as lifecycle owner. Results are therefore delivered
     * only while the fragment is at least STARTED, and the listeners are dropped when it is
     * destroyed. Registering again under the same key replaces the earlier listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parentFragmentManager.setFragmentResultListener(
            "email_notifications",
            this
        ) { requestKey, bundle -> handleEmailNotificationsResult(this, requestKey, bundle) }
        parentFragmentManager.setFragmentResultListener(
            "push_notifications",
            this
        ) { requestKey, bundle -> handlePushNotificationsResult(this, requestKey, bundle) }
        parentFragmentManager.setFragmentResultListener(
            "phone_1_call_notifications",
            this
        ) { requestKey, bundle -> handlePhone1CallResult(this, requestKey, bundle) }
        parentFragmentManager.setFragmentResultListener(
            "phone_2_call_notifications",
            this
        ) { requestKey, bundle -> handlePhone2CallResult(this, requestKey, bundle) }
        parentFragmentManager.setFragmentResultListener(
            "phone_3_call_notifications",
            this
        ) { requestKey, bundle -> handlePhone3CallResult(this, requestKey, bundle) }
        parentFragmentManager.setFragmentResultListener(
            "phone_4_call_notifications",
            this
        ) { requestKey, bundle -> handlePhone4CallResult(this, requestKey, bundle) }
        parentFragmentManager.setFragmentResultListener(
            "phone_1_sms_notifications",
            this
        ) { requestKey, bundle -> handlePhone1SmsResult(this, requestKey, bundle) }
        parentFragmentManager.setFragmentResultListener(
            "phone_2_sms_notifications",
            this
        ) { requestKey, bundle -> handlePhone2SmsResult(this, requestKey, bundle) }
        parentFragmentManager.setFragmentResultListener(
            "phone_3_sms_notifications",
            this
        ) { requestKey, bundle -> handlePhone3SmsResult(this, requestKey, bundle) }
        parentFragmentManager.setFragmentResultListener(
            "phone_4_sms_notifications",
            this
        ) { requestKey, bundle -> handlePhone4SmsResult(this, requestKey, bundle) }
    }

    // Finds a required child of the inflated layout and fails with the missing view's resource name
    private fun <T : View> requireChildView(rootView: View, id: Int): T {
        // The cast is unchecked because T is erased. A view of the wrong class shows up as a
        // ClassCastException at the typed call in onCreateView, not at this line.
        @Suppress("UNCHECKED_CAST")
        val child = ViewBindings.findChildViewById<View>(rootView, id) as T?
        return child ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
        )
    }

    /**
     * Inflates without attaching to the container, and the layout root must be a ScrollView for
     * the cast to succeed. If any listed id is missing, the NullPointerException from
     * requireChildView names it, so the layout and this argument list must change together.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_settings_ble_notifications, container, false)
        binding = SettingsBleNotificationsBinding(
            rootView as ScrollView,
            requireChildView<LinearLayout>(rootView, R.id.llInternet),
            requireChildView<LinearLayout>(rootView, R.id.llMobicar),
            requireChildView<SettingsBleEditor>(rootView, R.id.sbePhone1),
            requireChildView<SettingsBleEditor>(rootView, R.id.sbePhone2),
            requireChildView<SettingsBleEditor>(rootView, R.id.sbePhone3),
            requireChildView<SettingsBleEditor>(rootView, R.id.sbePhone4),
            requireChildView<SettingsBleRangeBar>(rootView, R.id.sbrbLowBatteryVoltage),
            requireChildView<AppCompatImageButton>(rootView, R.id.sbrbLowBatteryVoltageMinus),
            requireChildView<AppCompatImageButton>(rootView, R.id.sbrbLowBatteryVoltagePlus),
            requireChildView<TextView>(rootView, R.id.tvLowBatteryVoltage),
            requireChildView<AppCompatTextView>(rootView, R.id.tvNotifyEmail),
            requireChildView<AppCompatTextView>(rootView, R.id.tvNotifyPush),
            requireChildView<AppCompatTextView>(rootView, R.id.tvPhone1Call),
            requireChildView<AppCompatTextView>(rootView, R.id.tvPhone1Sms),
            requireChildView<AppCompatTextView>(rootView, R.id.tvPhone2Call),
            requireChildView<AppCompatTextView>(rootView, R.id.tvPhone2Sms),
            requireChildView<AppCompatTextView>(rootView, R.id.tvPhone3Call),
            requireChildView<AppCompatTextView>(rootView, R.id.tvPhone3Sms),
            requireChildView<AppCompatTextView>(rootView, R.id.tvPhone4Call),
            requireChildView<AppCompatTextView>(rootView, R.id.tvPhone4Sms)
        )
        return rootView
    }

    /**
     * Only RetrofitException gets user feedback; any other throwable is just logged. The error
     * body goes through JSONObject first, so a body that is not a JSON object throws and falls
     * back to the generic message. The body stream is read once here.
     */
    override fun onNetSettingsFitchError(throwable: Throwable) {
        Log.d("BaseActivity", "Network error: ${throwable.message}")

        if (throwable is RetrofitException) {
            var error: BaseError? = null
            try {
                val errorBody = throwable.response?.errorBody()
                if (errorBody != null) {
                    val json = JSONObject(errorBody.charStream().readText())
                    error = Gson().fromJson(json.toString(), NetNotificationsError::class.java) as BaseError?
                }
            } catch (e: Exception) {
                // an unreadable error body falls back to the generic network error
            }
            // There are three outcomes. If parsing fails, the generic network text is shown. If
            // the error has a detail string, that string is shown. Otherwise the per-field
            // messages are collected by setFieldError.
            val parsedError = error
            if (parsedError == null) {
                alert(R.string.network_error_text)
            } else if (parsedError.getDetailAsString() != null) {
                alert(parsedError.getDetailAsString()!!)
            } else {
                setFieldError(parsedError)
            }
        }
    }

    /**
     * The host activity must implement SettingsView, or this cast throws ClassCastException.
     */
    override fun onSettingsFitchError(throwable: Throwable) {
        (requireActivity() as SettingsUpdateInterface).onSettingsFitchError(throwable)
    }

    /**
     * Asks for settings each time the fragment starts, so returning to the screen fetches the data
     * again.
     */
    override fun onStart() {
        super.onStart()
        (presenter as SettingsBleNotificationsBasePresenter<*>).settingsRequest()
    }

    /**
     * Email and push stay disabled until setMobicarData or setUniverseData supplies netSettings.
     * All call and SMS rows start hidden, and getEditorSubtitle shows them once a phone number is
     * present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvNotifyEmail.isEnabled = false
        binding.tvNotifyPush.isEnabled = false

        binding.tvPhone1Call.visibility = View.GONE
        binding.tvPhone1Sms.visibility = View.GONE
        binding.tvPhone2Call.visibility = View.GONE
        binding.tvPhone2Sms.visibility = View.GONE
        binding.tvPhone3Call.visibility = View.GONE
        binding.tvPhone3Sms.visibility = View.GONE
        binding.tvPhone4Call.visibility = View.GONE
        binding.tvPhone4Sms.visibility = View.GONE

        binding.tvNotifyEmail.setOnClickListener(this)
        binding.tvNotifyPush.setOnClickListener(this)

        binding.tvPhone1Call.setOnClickListener(this)
        binding.tvPhone1Sms.setOnClickListener(this)
        binding.tvPhone2Call.setOnClickListener(this)
        binding.tvPhone2Sms.setOnClickListener(this)
        binding.tvPhone3Call.setOnClickListener(this)
        binding.tvPhone3Sms.setOnClickListener(this)
        binding.tvPhone4Call.setOnClickListener(this)
        binding.tvPhone4Sms.setOnClickListener(this)

        // Links the minus and plus buttons and the value label to the range bar, so they step and
        // display its value.
        binding.sbrbLowBatteryVoltage.setDecButton(binding.sbrbLowBatteryVoltageMinus)
        binding.sbrbLowBatteryVoltage.setIncButton(binding.sbrbLowBatteryVoltagePlus)
        binding.sbrbLowBatteryVoltage.addComponent(binding.tvLowBatteryVoltage)

        binding.sbrbLowBatteryVoltage.setValueInterpretationListener(this)

        binding.sbePhone1.setValueInterpretationListener(this)
        binding.sbePhone2.setValueInterpretationListener(this)
        binding.sbePhone3.setValueInterpretationListener(this)
        binding.sbePhone4.setValueInterpretationListener(this)

        binding.sbePhone1.setBleControlDataChangeListener(this)
        binding.sbePhone2.setBleControlDataChangeListener(this)
        binding.sbePhone3.setBleControlDataChangeListener(this)
        binding.sbePhone4.setBleControlDataChangeListener(this)
        binding.sbrbLowBatteryVoltage.setBleControlDataChangeListener(this)

        // The setting ids are loaded after the listeners are attached. Until these lines run,
        // every id field is 0.
        settingsPhone1 = resources.getInteger(R.integer.settings_phone1)
        settingsPhone2 = resources.getInteger(R.integer.settings_phone2)
        settingsPhone3 = resources.getInteger(R.integer.settings_phone3)
        settingsPhone4 = resources.getInteger(R.integer.settings_phone4)

        settingsPhone1SmsEvents = resources.getInteger(R.integer.settings_phone1SmsEvents)
        settingsPhone2SmsEvents = resources.getInteger(R.integer.settings_phone2SmsEvents)
        settingsPhone3SmsEvents = resources.getInteger(R.integer.settings_phone3SmsEvents)
        settingsPhone4SmsEvents = resources.getInteger(R.integer.settings_phone4SmsEvents)

        settingsPhone1CallEvents = resources.getInteger(R.integer.settings_phone1CallEvents)
        settingsPhone2CallEvents = resources.getInteger(R.integer.settings_phone2CallEvents)
        settingsPhone3CallEvents = resources.getInteger(R.integer.settings_phone3CallEvents)
        settingsPhone4CallEvents = resources.getInteger(R.integer.settings_phone4CallEvents)

        settingsLowBatteryVoltage = resources.getInteger(R.integer.settings_LowBatteryVoltage)

        binding.tvLowBatteryVoltage.isEnabled = false
    }

    /**
     * Matches the literal device ids below, not the resource-loaded fields. 695 sets the range
     * bar, 672 to 675 set the phone editors, 676 to 679 fill the SMS lists, and 680 to 683 fill
     * the call lists. Any other id is ignored.
     */
    override fun setData(settingId: Int, value: ByteArray) {

        // raw device setting ids
        when (settingId) {
            695 -> {
                binding.sbrbLowBatteryVoltage.setValue(value)
            }
            672 -> {
                binding.sbePhone1.setValue(value)
            }
            673 -> {
                binding.sbePhone2.setValue(value)
            }
            674 -> {
                binding.sbePhone3.setValue(value)
            }
            675 -> {
                binding.sbePhone4.setValue(value)
            }
            676 -> {
                // The presenter decodes the raw value into event ids. Only netSettings changes
                // here, and the new list becomes visible the next time the matching dialog opens.
                netSettings.phone_1_sms_notifications = (presenter as SettingsBleNotificationsBasePresenter<*>).getEventListFromMobicarValue(value)
            }
            677 -> {
                netSettings.phone_2_sms_notifications = (presenter as SettingsBleNotificationsBasePresenter<*>).getEventListFromMobicarValue(value)
            }
            678 -> {
                netSettings.phone_3_sms_notifications = (presenter as SettingsBleNotificationsBasePresenter<*>).getEventListFromMobicarValue(value)
            }
            679 -> {
                netSettings.phone_4_sms_notifications = (presenter as SettingsBleNotificationsBasePresenter<*>).getEventListFromMobicarValue(value)
            }
            680 -> {
                netSettings.phone_1_call_notifications = (presenter as SettingsBleNotificationsBasePresenter<*>).getEventListFromMobicarValue(value)
            }
            681 -> {
                netSettings.phone_2_call_notifications = (presenter as SettingsBleNotificationsBasePresenter<*>).getEventListFromMobicarValue(value)
            }
            682 -> {
                netSettings.phone_3_call_notifications = (presenter as SettingsBleNotificationsBasePresenter<*>).getEventListFromMobicarValue(value)
            }
            683 -> {
                netSettings.phone_4_call_notifications = (presenter as SettingsBleNotificationsBasePresenter<*>).getEventListFromMobicarValue(value)
            }
        }
    }

    /**
     * Until this is called, tapping a notification row shows no dialog.
     */
    override fun setDeviceNotificationList(notificationEventList: List<NotificationEvent>) {
        deviceNotificationList = notificationEventList
    }

    /**
     * Joins each field's message in a fixed order with no separator. Fields without a message add
     * nothing, so if every field is empty the alert shows an empty string. Error types other than
     * NetNotificationsError are ignored.
     */
    override fun <T : BaseError> setFieldError(response: T) {
        if (response is NetNotificationsError) {
            var errors = ""
            errors += response.emailNotifications.asStringFieldOrNull() ?: ""
            errors += response.pushNotifications.asStringFieldOrNull() ?: ""
            errors += response.phone1.asStringFieldOrNull() ?: ""
            errors += response.phone1CallNotifications.asStringFieldOrNull() ?: ""
            errors += response.phone1SmsNotifications.asStringFieldOrNull() ?: ""
            errors += response.phone2.asStringFieldOrNull() ?: ""
            errors += response.phone2CallNotifications.asStringFieldOrNull() ?: ""
            errors += response.phone2SmsNotifications.asStringFieldOrNull() ?: ""
            errors += response.phone3.asStringFieldOrNull() ?: ""
            errors += response.phone3CallNotifications.asStringFieldOrNull() ?: ""
            errors += response.phone3SmsNotifications.asStringFieldOrNull() ?: ""
            errors += response.phone4.asStringFieldOrNull() ?: ""
            errors += response.phone4CallNotifications.asStringFieldOrNull() ?: ""
            errors += response.phone4SmsNotifications.asStringFieldOrNull() ?: ""
            alert(errors)
        }
    }

    /**
     * Replaces the whole netSettings object, including any selections the phone handlers stored,
     * and enables the email and push rows. The phone editors are left unchanged.
     */
    override fun setMobicarData(netNotifications: NetNotifications) {

        netSettings = netNotifications

        binding.tvNotifyEmail.isEnabled = true
        binding.tvNotifyPush.isEnabled = true
    }

    /**
     * A false flag leaves the current visibility, so a section once hidden stays hidden for the
     * life of this view.
     */
    override fun setNetDeviceParams(ethernetAbsent: Boolean, wifiAbsent: Boolean) {
        if (ethernetAbsent) {
            binding.llMobicar.visibility = View.GONE
        }
        if (wifiAbsent) {
            binding.llInternet.visibility = View.GONE
        }
    }

    /**
     * Does the same as setMobicarData and also loads the four phone editors from the strings'
     * UTF-8 bytes. A null phone becomes an empty array.
     */
    override fun setUniverseData(netNotifications: NetNotifications) {

        netSettings = netNotifications

        binding.tvNotifyEmail.isEnabled = true
        binding.tvNotifyPush.isEnabled = true

        binding.sbePhone1.setData(netNotifications.phone_1?.toByteArray() ?: ByteArray(0))
        binding.sbePhone2.setData(netNotifications.phone_2?.toByteArray() ?: ByteArray(0))
        binding.sbePhone3.setData(netNotifications.phone_3?.toByteArray() ?: ByteArray(0))
        binding.sbePhone4.setData(netNotifications.phone_4?.toByteArray() ?: ByteArray(0))
    }

    /**
     * Progress display is handed to the host activity, which must implement SettingsView.
     */
    override fun showCommandProgress(value: Boolean) {
        (requireActivity() as SettingsUpdateInterface).showCommandProgress(value)
    }
}
