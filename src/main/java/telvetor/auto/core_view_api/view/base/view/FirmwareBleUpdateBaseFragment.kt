/*
 * Drives a firmware update screen for the BLE devices of the current vehicle. The device setters
 * store installed versions and onFirmware stores the server list, and each of these calls reruns
 * checkLatest. checkLatest picks the newest enabled, newer image per board and pushes
 * CS_FOUND_UPDATES or CS_GET_INSTALLED_FW_VERSIONS to presenter.stateSubject. setState draws one
 * CurrentState by toggling the shared binding views, and the buttons read the current state value
 * to decide what they do, so a button's label and its action come from the same state. Flash
 * progress reports move the state through flashing, applying and resetting, then back to the
 * installed-versions view. binding exists only after onCreateView, so every view update depends on
 * the view having been created.
 */
package telvetor.auto.core_view_api.view.base.view

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateFormat
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat

import app.ui.binding.FragmentBleDeviceUpdateBinding

import com.google.android.material.button.MaterialButton
import com.polidea.rxandroidble2.exceptions.BleScanException

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import telvetor.auto.core_communication_api.ble.flash.DeviceFlashService
import telvetor.auto.core_communication_api.ble.flash.RcFlashService
import telvetor.auto.core_communication_api.ble.model.FwCanInfo
import telvetor.auto.core_communication_api.ble.model.FwCoreInfo
import telvetor.auto.core_communication_api.ble.model.FwM2M3X1X2Info
import telvetor.auto.core_communication_api.ble.model.FwRCInfo
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo
import telvetor.auto.core_communication_api.ble.model.FwX4X6Info
import telvetor.auto.core_communication_api.net.model.firmware.FirmwareCoreFw
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateBasePresenter
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateInterface

import ru.renbenia.configurator.R

/**
 * P must be a FirmwareBleUpdateBasePresenter. The fragment reaches through presenter for
 * stateSubject, bleDeviceManager, vehicleManager, start, stop and the download calls. Subclasses
 * can enable the CAN action by overriding isCanFlash and flashCan.
 */
abstract class FirmwareBleUpdateBaseFragment<P : FirmwareBleUpdateBasePresenter<*>>
    : BaseMvpFragment<P>(),
    FirmwareBleUpdateInterface {
    companion object{
        /**
         * Used only as the log tag for the Log.i calls in checkLatest.
         */
        private const val TAG = "FirmwareBleUpdateBase"
    }
    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. It opens the Bluetooth-enable request and the location
     * settings screen. Its callback body is empty, so nothing here reacts to the result.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
    }

    /**
     * Requests the scan permissions that the BLE client recommends for the running Android
     * version. The grant result is not handled in this callback.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
    }
    /**
     * Built by hand in onCreateView. Touching it earlier, for example from setSerial or setState
     * before the view exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBleDeviceUpdateBinding
    /**
     * Installed versions reported by the device, each null until its setter runs. Which ones are
     * non-null decides which pcbType lookups checkLatest does and which lines setTopicVersionText
     * shows.
     */
    private var fwCoreInfo: FwCoreInfo? = null
    private var fwM2M3X1X2Info: FwM2M3X1X2Info? = null
    private var fwX4X6Info: FwX4X6Info? = null
    private var fwRCInfo: FwRCInfo? = null
    /**
     * Server firmware list from onFirmware. While it is null, checkLatest looks nothing up.
     */
    private var fwList: List<FirmwareCoreFw>? = null
    /**
     * Results of the last checkLatest, reset to null at its start. Each non-null one shows an
     * action button in CS_FOUND_UPDATES and supplies the file to download.
     */
    private var latestCoreFw: FirmwareCoreFw? = null
    private var latestBleFw: FirmwareCoreFw? = null
    private var latestRCFw: FirmwareCoreFw? = null

    /**
     * Descriptions gathered by getLatestFW during one checkLatest run, joined by newlines and
     * trimmed, then shown in tvDescription.
     */
    private var fwDescription: String = ""

    /**
     * Integer percent computed in fwProgressUpdate and read later by the posted progress updates
     * in setState.
     */
    private var fwProgress = 0
    /**
     * Nothing in this class sets it. When true, getLatestFW takes any matching enabled image
     * regardless of version, and onAction2 skips the core-first dialog.
     */
    private var test = false

    /**
     * Only setDeviceCan writes it. It feeds the CAN line of setTopicVersionText, not the update
     * lookup.
     */
    var fwCanInfo: FwCanInfo? = null
        private set
    /**
     * When true, action 1 is offered as a CAN flash button in CS_GET_INSTALLED_FW_VERSIONS and is
     * routed to flashCan there.
     */
    open val isCanFlash: Boolean = false
    /**
     * Each device setter stores its info and reruns checkLatest, so the results stay current
     * whichever arrives first, device info or the server list.
     */
    override fun setDeviceCore(fwCoreInfo: FwCoreInfo) {
        this.fwCoreInfo = fwCoreInfo
        checkLatest()
    }

    override fun setDeviceBle(fwM2M3X1X2Info: FwM2M3X1X2Info) {
        this.fwM2M3X1X2Info = fwM2M3X1X2Info
        checkLatest()
    }

    override fun setDeviceBle(fwX4X6Info: FwX4X6Info) {
        this.fwX4X6Info = fwX4X6Info
        checkLatest()
    }

    override fun setRCDeviceCore(fwRCInfo: FwRCInfo) {
        this.fwRCInfo = fwRCInfo
        checkLatest()
    }



    /**
     * The CAN info is stored and checkLatest reruns, even though checkLatest does no CAN lookup.
     * The rerun still pushes a state again.
     */
    override fun setDeviceCan(fwCanInfo: FwCanInfo) {
        this.fwCanInfo = fwCanInfo
        checkLatest()
    }

    /**
     * Zero-pads to ten digits using the default locale, so serial 12345 shows as 0000012345.
     */
    @SuppressLint("SetTextI18n")
    override fun setSerial(serial: Long) {
        binding.tvSerial.text =
            String.format(Locale.getDefault(), "%010d", serial)
    }



    /**
     * Scans the whole list for images with the given pcbType and isState set whose version beats
     * currentVersion, keeping the highest. Each time a better image is found, its desc is appended
     * to fwDescription, so the text collects every image that was the best so far in list order.
     * With current 4 and versions 5, 7, 6, it appends the descriptions of 5 and 7 but not 6.
     * Returns null when nothing qualifies, including for an empty list.
     */
    private fun getLatestFW(
        list: List<FirmwareCoreFw>,
        pcbType: Int,
        currentVersion: Int
    ): FirmwareCoreFw? {
        var latest: FirmwareCoreFw? = null
        for (fw in list) {
            // The infix `and` evaluates every operand. With plain property reads on each side, the
            // result is the same as with &&.
            if ((fw.pcbType == pcbType) and fw.isState and (test || (fw.version > currentVersion))) {
                if ((latest == null) || (latest.version < fw.version)) {
                    latest = fw
                    fwDescription += "\n" + fw.desc
                }
            }
        }
        return latest
    }

    /**
     * Pushes the current state value into stateSubject again unchanged, so observers see it once
     * more with the latest fields. Does nothing while the subject holds no value.
     */
    private fun refreshState() {
        val state = presenter.stateSubject.value as FirmwareBleUpdateInterface.CurrentState?
        if (state != null) {
            presenter.stateSubject.accept(state)
        }
    }

    // PCB types: 20 core, 30 BLE (M2/M3/X1/X2), 40 BLE (X4/X6), 35 RC application, 36 RC bootloader
    @SuppressLint("SetTextI18n")
    private fun checkLatest() {
        // Results are cleared first, so a board that no longer has an update, or whose info is
        // gone, does not keep a stale button or description.
        fwDescription = ""
        latestCoreFw = null
        latestBleFw = null
        latestRCFw = null
        // Without a server list there is nothing to compare, so the current state is pushed again
        // instead of choosing a new one.
        if (fwList == null) {
            refreshState()
            return
        }
        // Snapshot of fwList. The !! below holds because the null case has already returned.
        val fw = fwList
        if (fwCoreInfo != null) {
            latestCoreFw = getLatestFW(fw!!, 20, fwCoreInfo!!.build)
        }
        if (fwM2M3X1X2Info != null) {
            latestBleFw = getLatestFW(fw!!, 30, fwM2M3X1X2Info!!.build)
        }
        // Both BLE kinds write latestBleFw. If both infos are set, the X4/X6 result replaces the
        // M2/M3/X1/X2 one, even when that result is null.
        if (fwX4X6Info != null) {
            latestBleFw = getLatestFW(fw!!, 40, fwX4X6Info!!.firmwareInfo.applicationInfo.build)
        }
        // The bootloader image is looked up first, against the bootloader revision. The
        // application image is looked up only when no newer bootloader exists, so at most one RC
        // image is offered at a time.
        if (fwRCInfo != null) {
            latestRCFw = getLatestFW(fw!!, 36, fwRCInfo!!.bootloader.revision)
            Log.i(TAG, "Bootloader: ${latestRCFw?.version?.toString()}")
        }
        // This block is also reached when fwRCInfo is null. In that case latestRCFw stays null and
        // the log prints null.
        if (latestRCFw == null) {
            if (fwRCInfo != null) {
                latestRCFw = getLatestFW(fw!!, 35, fwRCInfo!!.application.revision)
            }
            Log.i(TAG, "Application: ${latestRCFw?.version?.toString()}")
        }
        // Removes the leading newline that getLatestFW puts before the first description.
        fwDescription = fwDescription.trim()
        // The installed-versions state is sent only when no board has an update. A single result
        // for any board is enough for CS_FOUND_UPDATES.
        if (latestCoreFw == null && latestBleFw == null && latestRCFw == null){
            presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_GET_INSTALLED_FW_VERSIONS)
        } else {
            presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_FOUND_UPDATES)
        }
    }

    /**
     * Builds one line per found image, starting with a newline: pcbName, then created formatted as
     * dd.MM.yyyy, then " rev: " and the version, so version 12 ends in " rev: 12". A null image,
     * or a version of 0 or below, gives an empty string so that board is left out.
     */
    private fun getUpdatesTitle(latestFw: FirmwareCoreFw?): String {
        return if ((latestFw != null) && (latestFw.version > 0)) {
            "\n" + latestFw.pcbName + ": " + DateFormat.format(
                "dd.MM.yyyy",
                latestFw.created
            ) + " rev: " + latestFw.version
        } else {
            ""
        }
    }
    /**
     * Whole seconds from now until the suggested retry time, truncated: 45,500 ms ahead gives 45,
     * and a time already past gives a negative number. A null suggestion gives 30.
     */
    private fun secondsTill(retryDateSuggestion: Date?): Long {
        return if (retryDateSuggestion != null) TimeUnit.MILLISECONDS.toSeconds(retryDateSuggestion.time - System.currentTimeMillis()) else 30
    }
    /**
     * Maps the scan failure reason to a message. For three reasons (Bluetooth off, missing
     * permission, location off) it launches the matching system request instead and shows no
     * toast.
     */
    private fun handleBleScanException(bleScanException: BleScanException) {
        val text: String? =
            when (bleScanException.reason) {
                BleScanException.BLUETOOTH_CANNOT_START -> getString(R.string.scan_bluetooth_cannot_start_error)
                BleScanException.BLUETOOTH_DISABLED -> {
                    requestEnableBt()
                    null // Just requesting bluetooth ON, no message needed.
                }
                BleScanException.BLUETOOTH_NOT_AVAILABLE -> getString(R.string.bluetooth_not_available_error)
                BleScanException.LOCATION_PERMISSION_MISSING -> {
                    requestLocationGranted()
                    null
                }
                BleScanException.LOCATION_SERVICES_DISABLED -> {
                    requestEnableLocation()
                    null
                }
                BleScanException.SCAN_FAILED_ALREADY_STARTED -> getString(R.string.scan_failed_already_started_error)
                BleScanException.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> getString(R.string.scan_failed_application_registration_failed_error)
                BleScanException.SCAN_FAILED_FEATURE_UNSUPPORTED -> getString(R.string.scan_failed_feature_unsupported_error)
                BleScanException.SCAN_FAILED_INTERNAL_ERROR -> getString(R.string.scan_failed_internal_error_error)
                BleScanException.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> getString(R.string.scan_failed_out_of_hardware_resources_error)
                // The throttle message template takes, as its argument, the seconds until retry
                // from secondsTill.
                BleScanException.UNDOCUMENTED_SCAN_THROTTLE -> String.format(
                    Locale.getDefault(),
                    getString(R.string.scan_undocumented_throttle_error),
                    secondsTill(
                        bleScanException.retryDateSuggestion
                    )
                )
                // Unknown and unlisted reasons both fall back to the cannot-start message.
                BleScanException.UNKNOWN_ERROR_CODE -> getString(R.string.scan_bluetooth_cannot_start_error)
                else -> getString(R.string.scan_bluetooth_cannot_start_error)
            }
        // A null text means a system request was launched instead, so no toast is shown.
        if (text != null) {
            toast(text)
        }
    }

    @SuppressLint("Override")
    private fun requestLocationGranted() {
        // The permission set comes from the presenter's RxBleClient, which lists what scanning
        // needs on the current Android version.
        requestPermissionLauncher.launch(presenter.rxBleClient.recommendedScanRuntimePermissions)
    }

    private fun requestEnableBt() {
        resultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    private fun requestEnableLocation() {
        resultLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Long toast centred on the screen, used for scan errors and exception messages.
     */
    private fun toast(text: String) {
        val toast = Toast.makeText(requireActivity(), text, LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }



    /**
     * Draws one CurrentState by setting the texts and visibility that state needs. Each branch
     * sets the visibility of every button, the description and the progress views itself rather
     * than relying on the previous state. States without a branch leave the screen unchanged.
     */
    override fun setState(state: FirmwareBleUpdateInterface.CurrentState) {
        when (state) {
            // Shows one action button per board with a found image, labelled with its pcbName.
            // tvBtnAction1 is the core board, 2 is BLE and 3 is RC, matching onAction1, onAction2
            // and onAction3.
            FirmwareBleUpdateInterface.CurrentState.CS_FOUND_UPDATES -> {
                setUpdatesTitle()
                binding.tvActionTitle.setText(R.string.fragment_firmware_ble_update_action_update_text)
                binding.tvBtnCheck.visibility = GONE
                if (latestCoreFw != null) {
                    binding.tvBtnAction1.visibility = VISIBLE
                    binding.tvBtnAction1.text = latestCoreFw!!.pcbName
                } else {
                    binding.tvBtnAction1.visibility = GONE
                }
                if (latestBleFw != null) {
                    binding.tvBtnAction2.visibility = VISIBLE
                    binding.tvBtnAction2.text = latestBleFw!!.pcbName
                } else {
                    binding.tvBtnAction2.visibility = GONE
                }
                if (latestRCFw != null) {
                    binding.tvBtnAction3.visibility = VISIBLE
                    binding.tvBtnAction3.text = latestRCFw!!.pcbName
                } else {
                    binding.tvBtnAction3.visibility = GONE
                }
                binding.tvDescription.visibility = VISIBLE
                binding.tvDescription.text = fwDescription
                binding.tvDeviceProgress.visibility = GONE
                binding.pbDeviceUpdate.visibility = GONE
            }

            // All buttons are hidden during a download, leaving only the description and an
            // indeterminate spinner.
            FirmwareBleUpdateInterface.CurrentState.CS_DOWNLOAD_FIRMWARE -> {
                setUpdatesTitle()
                binding.tvBtnCheck.visibility = GONE
                binding.tvBtnAction1.visibility = GONE
                binding.tvBtnAction2.visibility = GONE
                binding.tvBtnAction3.visibility = GONE
                binding.tvActionTitle.setText(R.string.fragment_firmware_ble_update_action_fw_download_text)
                binding.tvDescription.visibility = VISIBLE
                binding.tvDescription.text = fwDescription
                binding.tvDeviceProgress.visibility = GONE
                binding.pbDeviceUpdate.isIndeterminate = true
                binding.pbDeviceUpdate.visibility = VISIBLE
            }
            FirmwareBleUpdateInterface.CurrentState.CS_LATEST_VERSION -> {
                // The Check button and versions are shown when any of the core, BLE or RC info is
                // known. Otherwise a waiting topic and a spinner are shown. CAN info alone does
                // not count, and the infix `or` evaluates every operand.
                if ((fwCoreInfo != null) or (fwM2M3X1X2Info != null) or (fwX4X6Info != null) or (fwRCInfo != null)) {

                    setTopicVersionText()
                    binding.tvBtnCheck.visibility = VISIBLE
                    binding.tvBtnCheck.setText(R.string.fragment_firmware_ble_update_btn_check_title)
                    binding.tvActionTitle.setText(R.string.fragment_firmware_ble_update_action_check_text)
                    binding.pbDeviceUpdate.visibility = GONE

                } else {
                    binding.tvTopic.setText(R.string.fragment_firmware_ble_update_topic_get_versions_text)
                    binding.tvBtnCheck.visibility = GONE
                    binding.tvActionTitle.text = null
                    binding.pbDeviceUpdate.isIndeterminate = true
                    binding.pbDeviceUpdate.visibility = VISIBLE
                }
                binding.tvBtnAction1.visibility = GONE
                binding.tvBtnAction2.visibility = GONE
                binding.tvBtnAction3.visibility = GONE
                binding.tvDeviceProgress.visibility = GONE
                binding.tvDescription.visibility = GONE

            }
            // Hides the Check button but resets its label, so the next state that shows it reads
            // Check unless it sets another label.
            FirmwareBleUpdateInterface.CurrentState.CS_CHECK_UPDATES_IN_PROGRESS -> {
                setTopicVersionText()
                binding.tvBtnCheck.visibility = GONE
                binding.tvBtnCheck.setText(R.string.fragment_firmware_ble_update_btn_check_title)
                binding.tvBtnAction1.visibility = GONE
                binding.tvBtnAction2.visibility = GONE
                binding.tvBtnAction3.visibility = GONE
                binding.tvActionTitle.setText(R.string.fragment_firmware_ble_update_action_check_updates_in_progress_text)
                binding.tvDescription.visibility = GONE
                binding.tvDeviceProgress.visibility = GONE
                binding.pbDeviceUpdate.isIndeterminate = true
                binding.pbDeviceUpdate.visibility = VISIBLE
            }
            // The Check button becomes a Stop button here, and onActionCheck in this state stops
            // both flash services.
            FirmwareBleUpdateInterface.CurrentState.CS_FLASH_IN_PROGRESS -> {
                binding.tvTopic.setText(R.string.fragment_firmware_ble_update_topic_fw_update_in_progress_text)
                binding.tvActionTitle.setText(R.string.fragment_firmware_ble_update_action_fw_update_in_progress_text)
                binding.tvDescription.visibility = GONE
                binding.tvDeviceProgress.visibility = VISIBLE
                binding.pbDeviceUpdate.isIndeterminate = false
                binding.pbDeviceUpdate.visibility = VISIBLE
                // Posted to the progress bar's queue, so the text and the bar read fwProgress when
                // the runnable runs, after the bar was switched to determinate.
                binding.pbDeviceUpdate.post {
                    binding.tvDeviceProgress.text = String.format(
                        Locale.getDefault(),
                        getString(R.string.fragment_firmware_ble_update_device_progress_text),
                        fwProgress
                    )
                    binding.pbDeviceUpdate.progress = fwProgress
                }

                binding.tvBtnCheck.visibility = VISIBLE
                binding.tvBtnCheck.setText(R.string.fragment_firmware_ble_update_btn_stop_title)
                binding.tvBtnAction1.visibility = GONE
                binding.tvBtnAction2.visibility = GONE
                binding.tvBtnAction3.visibility = GONE
            }
            FirmwareBleUpdateInterface.CurrentState.CS_RESET_IN_PROGRESS -> {
                binding.tvTopic.setText(R.string.fragment_firmware_ble_update_topic_flashing_text)
                binding.tvActionTitle.setText(R.string.fragment_firmware_ble_update_action_fw_reset_in_progress_text)
                binding.tvDescription.visibility = GONE
                binding.tvDeviceProgress.visibility = GONE

                binding.tvBtnCheck.visibility = GONE
                binding.tvBtnAction1.visibility = GONE
                binding.tvBtnAction2.visibility = GONE
                binding.tvBtnAction3.visibility = GONE
                binding.pbDeviceUpdate.isIndeterminate = true
                binding.pbDeviceUpdate.visibility = VISIBLE
            }
            // Like the flashing state, but with the apply progress text and no Stop button.
            FirmwareBleUpdateInterface.CurrentState.CS_APPLY_IN_PROGRESS -> {
                binding.tvTopic.setText(R.string.fragment_firmware_ble_update_topic_fw_apply_in_progress_text)
                binding.tvActionTitle.setText(R.string.fragment_firmware_ble_update_action_fw_apply_in_progress_text)
                binding.tvDescription.visibility = GONE
                binding.tvDeviceProgress.visibility = VISIBLE
                binding.pbDeviceUpdate.isIndeterminate = false
                binding.pbDeviceUpdate.visibility = VISIBLE
                binding.pbDeviceUpdate.post {
                    binding.tvDeviceProgress.text = String.format(
                        Locale.getDefault(),
                        getString(R.string.fragment_firmware_ble_update_device_apply_progress_text),
                        fwProgress
                    )
                    binding.pbDeviceUpdate.progress = fwProgress
                }

                binding.tvBtnCheck.visibility = GONE
                binding.tvBtnAction1.visibility = GONE
                binding.tvBtnAction2.visibility = GONE
                binding.tvBtnAction3.visibility = GONE
            }
            // The Check button is relabelled Flash. onActionCheck in this state checks the car
            // state before flashing.
            FirmwareBleUpdateInterface.CurrentState.CS_READY_TO_FLASH -> {
                binding.tvTopic.setText(R.string.fragment_firmware_ble_update_topic_fw_ready_to_flash_text)
                binding.tvDescription.visibility = GONE
                binding.tvActionTitle.setText(R.string.fragment_firmware_ble_update_action_fw_ready_to_flash_text)
                binding.tvBtnCheck.visibility = VISIBLE
                binding.tvBtnCheck.setText(R.string.fragment_firmware_ble_update_btn_flash_title)
                binding.tvDeviceProgress.visibility = GONE

                binding.tvBtnAction1.visibility = GONE
                binding.tvBtnAction2.visibility = GONE
                binding.tvBtnAction3.visibility = GONE
                binding.pbDeviceUpdate.visibility = GONE
            }
            // The Check button is hidden. Action 1 becomes the CAN flash entry when isCanFlash is
            // true, and onAction1 routes to flashCan only in this state.
            FirmwareBleUpdateInterface.CurrentState.CS_GET_INSTALLED_FW_VERSIONS -> {
                setTopicVersionText()
                binding.tvActionTitle.setText(R.string.fragment_firmware_ble_update_topic_no_fw_updates_found_text)
                binding.tvDescription.visibility = GONE
                binding.tvBtnCheck.visibility = GONE
                binding.tvBtnCheck.setText(R.string.fragment_firmware_ble_update_btn_check_title)

                if (isCanFlash) {
                    binding.tvBtnAction1.setText(R.string.fragment_firmware_ble_update_btn_can_flash_title)
                    binding.tvBtnAction1.visibility = VISIBLE
                } else {
                    binding.tvBtnAction1.visibility = GONE
                }
                binding.tvBtnAction2.visibility = GONE
                binding.tvBtnAction3.visibility = GONE
                binding.tvDeviceProgress.visibility = GONE
                binding.pbDeviceUpdate.visibility = GONE
            }
            else -> {}
        }
    }

    /**
     * Builds the topic as HTML: a header string plus one filled template per known info, rendered
     * with HtmlCompat in compact mode, so the templates may carry markup. Dates are passed as day,
     * month and year. The RC template receives both the application and bootloader versions.
     */
    @SuppressLint("SetTextI18n")
    private fun setTopicVersionText() {
        var deviceVersions: String =
            getString(R.string.fragment_firmware_ble_update_version_text)
        if (fwCoreInfo != null) {
            deviceVersions += getString(
                R.string.fragment_firmware_ble_update_core_template,
                fwCoreInfo!!.build,
                fwCoreInfo!!.date.day,
                fwCoreInfo!!.date.month,
                fwCoreInfo!!.date.year
            )
        }
        if (fwM2M3X1X2Info != null) {
            deviceVersions += getString(
                R.string.fragment_firmware_ble_update_bt_template,
                fwM2M3X1X2Info!!.build,
                fwM2M3X1X2Info!!.date.day,
                fwM2M3X1X2Info!!.date.month,
                fwM2M3X1X2Info!!.date.year
            )
        }
        if (fwX4X6Info != null) {
            deviceVersions += getString(
                R.string.fragment_firmware_ble_update_bt_x4_template,
                fwX4X6Info!!.firmwareInfo.applicationInfo.build,
                fwX4X6Info!!.firmwareInfo.applicationInfo.date.day,
                fwX4X6Info!!.firmwareInfo.applicationInfo.date.month,
                fwX4X6Info!!.firmwareInfo.applicationInfo.date.year
            )
        }
        if (fwRCInfo != null) {
            deviceVersions += getString(
                R.string.fragment_firmware_ble_update_rc_template,
                fwRCInfo!!.application.revision,
                fwRCInfo!!.application.date.day,
                fwRCInfo!!.application.date.month,
                fwRCInfo!!.application.date.year,
                fwRCInfo!!.bootloader.revision,
                fwRCInfo!!.bootloader.date.day,
                fwRCInfo!!.bootloader.date.month,
                fwRCInfo!!.bootloader.date.year
            )
        }
        // A CAN build of 0xFFFF selects the not-found template instead of the version line.
        if (fwCanInfo != null) {
            if (fwCanInfo!!.build != 0xFFFF) {
                // textInfo is turned into a String with every NUL character removed before it is
                // inserted into the template.
                deviceVersions += getString(
                    R.string.fragment_firmware_ble_update_can_template,
                    String(fwCanInfo!!.textInfo).replace("\u0000", ""),
                    fwCanInfo!!.build,
                    fwCanInfo!!.date.day,
                    fwCanInfo!!.date.month,
                    fwCanInfo!!.date.year
                )
            } else {
                deviceVersions += getString(R.string.fragment_firmware_ble_update_can_not_found_template)
            }
        }
        binding.tvTopic.text = HtmlCompat.fromHtml(
            deviceVersions, HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    /**
     * Topic for found updates: the header, then the lines from getUpdatesTitle for core, BLE and
     * RC in that order. trim removes the blank lines at the ends when some boards contribute
     * nothing.
     */
    private fun setUpdatesTitle() {
        binding.tvTopic.text = (getString(R.string.fragment_firmware_ble_update_topic_new_fw_text)
                + "\n" + getUpdatesTitle(latestCoreFw)
                + getUpdatesTitle(latestBleFw) + getUpdatesTitle(latestRCFw)).trim()
    }

    /**
     * Only pushes the state. setState reads fwProgress, so the bar shows whatever percent was last
     * computed.
     */
    override fun flashInProgress() {
        presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_FLASH_IN_PROGRESS)
    }

    @SuppressLint("SetTextI18n")
    override fun fwProgressUpdate(fwUpdateInfo: FwUpdateInfo) {

        if (fwUpdateInfo.updateState === FwUpdateInfo.UpdateState.UPDATE_STATE_END) {
            fwProgress = 0
            presenter.errorCode = 0
            presenter.pendingRequest = null
            presenter.start(400)
            // A finish for a device the manager knows goes on to a reset or a flash. An unknown
            // address returns to the installed-versions view.
            val address = fwUpdateInfo.address
            if (presenter.bleDeviceManager.getDeviceByMacAddress(address) != null) {
                val b = presenter.bleDeviceManager.getBlockBleDeviceByVehicleId(presenter.vehicleManager.currentVehicleId())
                // If the block device still needs a reset, the user gets the Flash button and the
                // flow continues in onActionCheck. Otherwise the presenter's device becomes the RC
                // device, start(1100) is called and the reset state is shown.
                if (b != null && b.isNeedDeviceReset) {
                    presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_READY_TO_FLASH)
                    return
                }
                presenter.bleDevice = presenter.bleDeviceManager.getRcBleDeviceByVehicleId(presenter.vehicleManager.currentVehicleId())

                presenter.start(1100)
                presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_RESET_IN_PROGRESS)
            } else {
                presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_GET_INSTALLED_FW_VERSIONS)
            }
        } else if ((fwUpdateInfo.updateState === FwUpdateInfo.UpdateState.UPDATE_STATE_CANCELLED) && (presenter.stateSubject.value !== FirmwareBleUpdateInterface.CurrentState.CS_RESET_IN_PROGRESS)) {
            // A cancel is ignored while the reset state is current, so the reset view is not
            // replaced.
            fwProgress = 0
            presenter.errorCode = 0
            presenter.pendingRequest = null
            presenter.start(400)
            presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_GET_INSTALLED_FW_VERSIONS)
        } else if (((fwUpdateInfo.updateState === FwUpdateInfo.UpdateState.UPDATE_STATE_START) || (fwUpdateInfo.updateState === FwUpdateInfo.UpdateState.UPDATE_STATE_PERFORMED))) {
            // 100 * sent is computed before the integer division, so 300 of 1000 gives 30 rather
            // than 0.
            fwProgress = (100 * fwUpdateInfo.sent) / fwUpdateInfo.total
            presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_FLASH_IN_PROGRESS)
        } else if (fwUpdateInfo.updateState === FwUpdateInfo.UpdateState.UPDATE_STATE_APPLIED) {
            fwProgress = (100 * fwUpdateInfo.sent) / fwUpdateInfo.total
            presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_APPLY_IN_PROGRESS)
        } else if (fwUpdateInfo.updateState === FwUpdateInfo.UpdateState.UPDATE_STATE_APPLY_END) {
            presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_GET_INSTALLED_FW_VERSIONS)
        } else if (fwUpdateInfo.updateState === FwUpdateInfo.UpdateState.UPDATE_STATE_ERROR) {
            // The error code is stored on the presenter. Code 9221 also triggers
            // presenter.start(300) before returning to the installed-versions view.
            presenter.errorCode = fwUpdateInfo.errorCode
            if (presenter.errorCode == 9221) {
                presenter.start(300)
            }
            presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_GET_INSTALLED_FW_VERSIONS)
        }
    }

    /**
     * Any error returns to the installed-versions view. The message is toasted only when it is
     * non-null.
     */
    override fun onError(throwable: Throwable) {
        presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_GET_INSTALLED_FW_VERSIONS)
        throwable.message?.let { toast(it) }
    }


    @SuppressLint("Override")
    private fun onActionCheck() {
        // The Check button's meaning follows the current state value: check for updates, flash, or
        // stop flashing. Other states do nothing.
        when (val currentState: FirmwareBleUpdateInterface.CurrentState? =
            presenter.stateSubject.value as FirmwareBleUpdateInterface.CurrentState?) {
            // Checking needs at least one of the core, BLE or RC infos. Otherwise an error toast
            // is shown and the state stays as it is.
            FirmwareBleUpdateInterface.CurrentState.CS_LATEST_VERSION -> if (((fwCoreInfo == null) && (fwM2M3X1X2Info == null) && (fwX4X6Info == null) && (fwRCInfo == null))) {
                toastError(R.string.fragment_firmware_ble_update_unknown_firmware_error)
            } else {
                presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_CHECK_UPDATES_IN_PROGRESS)
                presenter.start(100)
            }
            FirmwareBleUpdateInterface.CurrentState.CS_GET_INSTALLED_FW_VERSIONS -> {
                if (((fwCoreInfo == null) && (fwM2M3X1X2Info == null) && (fwX4X6Info == null) && (fwRCInfo == null))) {
                    toastError(R.string.fragment_firmware_ble_update_unknown_firmware_error)
                } else {
                    presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_CHECK_UPDATES_IN_PROGRESS)
                    presenter.start(100)
                }
            }
            FirmwareBleUpdateInterface.CurrentState.CS_READY_TO_FLASH -> {
                // Flashing is refused with a toast when the block device or its car state is
                // missing, when the engine runs, or when guardMode is 5.
                val b = presenter.bleDeviceManager.getBlockBleDeviceByVehicleId(presenter.vehicleManager.currentVehicleId())
                val carState = if ((b != null)) b.carState else null
                if (carState == null) {
                    toastError(R.string.fragment_firmware_ble_update_unknown_state_text)
                } else if (carState.isEngineRuns) {
                    toastError(R.string.fragment_firmware_ble_update_engine_run_text)
                } else if (carState.guardMode == 5) {
                    // guard mode 5: armed
                    toastError(R.string.fragment_firmware_ble_update_arm_text)
                } else {
                    // The block device is looked up again and stored on the presenter before
                    // start(1100) and flashDevice. The state then returns to installed versions.
                    // flashDevice is not called when the lookup returns null.
                    presenter.bleDevice = presenter.bleDeviceManager.getBlockBleDeviceByVehicleId(presenter.vehicleManager.currentVehicleId())
                    presenter.start(1100)
                    presenter.bleDevice?.flashDevice()
                    presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_GET_INSTALLED_FW_VERSIONS)
                }
            }
            FirmwareBleUpdateInterface.CurrentState.CS_FLASH_IN_PROGRESS -> {
                // Both flash services are told to stop, so Stop applies whichever kind of flash is
                // running.
                RcFlashService.stopFlashing(presenter.context)
                DeviceFlashService.stopFlashing(presenter.context)
            }
            else -> {}
        }
    }

    @SuppressLint("Override")
    private fun onAction1() {
        // The CAN path is taken only in CS_GET_INSTALLED_FW_VERSIONS, where action 1 reads "Flash CAN".
        // Otherwise action 1 downloads the core image, and nothing is downloaded if it has no file.
        if (isCanFlash && (presenter.stateSubject.value === FirmwareBleUpdateInterface.CurrentState.CS_GET_INSTALLED_FW_VERSIONS)) {
            flashCan()
        } else {
            presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_DOWNLOAD_FIRMWARE)
            latestCoreFw?.file?.let { presenter.downloadFirmware(it, false) }
        }
    }

    /**
     * Empty hook that onAction1 reaches when isCanFlash is true in CS_GET_INSTALLED_FW_VERSIONS.
     * Subclasses that enable CAN override it.
     */
    open fun flashCan() {

    }

    @SuppressLint("Override")
    private fun onAction2() {
        // When a core image is also pending, a dialog asks to flash the core first, and its Flash
        // button runs onAction1, which downloads the core image. Cancel does nothing. Otherwise
        // the BLE image is downloaded, passing true where the core path passes false.
        if ((latestCoreFw != null) and !test) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(R.string.fragment_firmware_ble_update_title)
            builder.setIcon(R.drawable.ic_exclamation_red_24)

            builder
                .setMessage(R.string.fragment_firmware_ble_update_action_core_text)
                .setPositiveButton(
                    R.string.fragment_firmware_ble_update_btn_flash_title
                ) { dialog: DialogInterface?, id: Int -> onAction1() }
                .setNegativeButton(
                    android.R.string.cancel
                ) { dialog: DialogInterface, id: Int -> }

            //Creating dialog box
            val alert = builder.create()
            alert.show()
        } else {
            presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_DOWNLOAD_FIRMWARE)
            latestBleFw?.file?.let { presenter.downloadFirmware(it, true) }
        }
    }

    @SuppressLint("Override")
    private fun onAction3() {
        // Asks for confirmation before the RC update. Only the positive button is set, so
        // dismissing the dialog starts nothing. Confirming switches to the download state and
        // downloads the RC image through downloadRcFirmware.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.fragment_firmware_ble_update_title)
        builder.setIcon(R.drawable.ic_exclamation_red_24)

        builder
            .setMessage(R.string.fragment_firmware_ble_update_action_fw_rc_update_text)
            .setPositiveButton(
                R.string.fragment_firmware_ble_update_btn_flash_title
            ) { dialog: DialogInterface?, id: Int ->
                presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_DOWNLOAD_FIRMWARE)
                latestRCFw?.file?.let { presenter.downloadRcFirmware(it) }
            }

        //Creating dialog box
        val alert = builder.create()
        alert.show()
    }

    /**
     * Shows the text as a long toast at the default position, unlike toast(), which centres it.
     */
    override fun startRCUpdate(text: String) {
        val toast = Toast.makeText(requireActivity(), text, LENGTH_LONG)
        toast.show()
    }

    @SuppressLint("Override")
    fun updateCan(title: String, file: String) {
        // Public entry for a CAN update with a dialog title and file given by the caller.
        // Confirming downloads that file, passing false as the second argument like the core path.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(title)
        builder.setIcon(R.drawable.ic_exclamation_red_24)

        builder
            .setMessage(R.string.fragment_firmware_ble_update_action_fw_can_update_text)
            .setPositiveButton(R.string.fragment_firmware_ble_update_btn_flash_title,
                DialogInterface.OnClickListener { dialog, id ->
                    presenter.stateSubject.accept(FirmwareBleUpdateInterface.CurrentState.CS_DOWNLOAD_FIRMWARE)
                    presenter.downloadFirmware(file, false)
                })

        //Creating dialog box
        val alert = builder.create()
        alert.show()
    }

    private fun toastError(textRes: Int) {
        val layout = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val inflater = layout as LayoutInflater
        // This layout must contain a TextView with id org.norvevik.R.id.text, or setText throws. The
        // toast uses a custom view because the text comes from a resource.
        val inflatedLayout = inflater.inflate(R.layout.error_toast, null)
        val text = inflatedLayout.findViewById<TextView>(org.norvevik.R.id.text)
        text.setText(textRes)
        // The toast is built on the application context with a long duration, centred, and shows
        // the inflated layout as its view.
        val toast = Toast(requireActivity().applicationContext)
        toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
        toast.duration = Toast.LENGTH_LONG
        toast.view = inflatedLayout
        toast.show()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and wraps its views in the binding by hand. The root must be a
        // FrameLayout, or the cast throws ClassCastException. The arguments must follow the
        // binding constructor's parameter order.
        val view: View = inflater.inflate(R.layout.fragment_ble_device_update, container, false)
        // Every listed view is required by the layout
        fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // findRequired throws a NullPointerException naming the missing resource, so a layout that
        // lacks any of these ids fails at view creation rather than on first use.
        binding = FragmentBleDeviceUpdateBinding(
            view as FrameLayout,
            findRequired<ProgressBar>(R.id.pbDeviceUpdate),
            findRequired<TextView>(R.id.tvActionTitle),
            findRequired<MaterialButton>(R.id.tvBtnAction1),
            findRequired<MaterialButton>(R.id.tvBtnAction2),
            findRequired<MaterialButton>(R.id.tvBtnAction3),
            findRequired<MaterialButton>(R.id.tvBtnCheck),
            findRequired<TextView>(R.id.tvDescription),
            findRequired<TextView>(R.id.tvDeviceProgress),
            findRequired<TextView>(R.id.tvSerial),
            findRequired<TextView>(R.id.tvTopic)
        )
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ScrollingMovementMethod lets a long description scroll inside tvDescription. Every
        // button and progress view starts hidden and the action title starts empty until the first
        // state is drawn.
        binding.tvDescription.setMovementMethod(ScrollingMovementMethod())
        binding.tvDescription.visibility = GONE
        binding.tvBtnCheck.setOnClickListener { onActionCheck() }
        binding.tvBtnAction1.setOnClickListener { onAction1() }
        binding.tvBtnAction1.visibility = GONE
        binding.tvBtnAction2.setOnClickListener { v -> onAction2() }
        binding.tvBtnAction2.visibility = GONE
        binding.tvBtnAction3.setOnClickListener {
            onAction3()
        }
        binding.tvBtnAction3.visibility = GONE

        binding.tvDeviceProgress.visibility = GONE
        binding.pbDeviceUpdate.visibility = GONE
        binding.tvActionTitle.text = null
        binding.tvBtnCheck.visibility = GONE

    }

    override fun onResume() {
        super.onResume()

        // Each resume clears the presenter's errorCode and pendingRequest before start(400), which
        // onPause pairs with stop(400).
        presenter.errorCode = 0
        presenter.pendingRequest = null
        presenter.start(400)
    }

    override fun onPause() {
        super.onPause()
        presenter.stop(400)
    }

    /**
     * A new server list replaces the old one and reruns checkLatest against whatever device info
     * is already stored.
     */
    override fun onFirmware(list: List<FirmwareCoreFw>) {
        fwList = list
        checkLatest()
    }

    /**
     * BLE scan errors go to the reason-based handler. Other errors show their message, or nothing
     * when the message is null.
     */
    override fun onDeviceScanError(throwable: Throwable) {
        if (throwable is BleScanException) {
            handleBleScanException(throwable)
        } else {
            throwable.message?.let { toast(it) }
        }
    }

}
