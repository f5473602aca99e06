/*
 * Runs a firmware upload for one connected BLE device on the JobIntentService worker and mirrors
 * its progress in a per-device notification. onHandleWork reads the device and firmware from the
 * intent, registers this service as a listener, starts the transfer on a separate thread and then
 * blocks on lock until onFwUpdate reports an end, cancelled or error state. For those final states
 * onFwUpdate clears flashing and wakes the worker, which then removes its listeners. An abort
 * broadcast, from the notification action or from stopFlashing, reaches flashActionReceiver, which
 * asks the device to abort the transfer. Subclasses supply the device lookup and extra
 * notification settings.
 */
package telvetor.auto.core_communication_api.ble.flash

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import telvetor.auto.core_communication_api.R
import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.connection.Connection
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo

/**
 * Service that uploads firmware to a BLE device, shows the upload progress in a
 * notification and allows cancelling the upload.
 */
abstract class DeviceFlashService : JobIntentService(), Connection.FwUpdateListener,
    Connection.ConnectionStateListener {

    /**
     * Assigned device to firmware upload.
     */
    private lateinit var deviceAddress: String
    private lateinit var deviceName: String
    /**
     * Set once per work item in onHandleWork and then read by onFwUpdate and the abort receiver;
     * it stays null when the lookup fails.
     */
    var bleDevice: BleDevice? = null
        private set
    /**
     * A null result, or a device that is not connected, makes onHandleWork skip the transfer and
     * return at once.
     */
    abstract fun getDevice(address: String): BleDevice?
    private lateinit var firmwareBytes: ByteArray
    /**
     * Holds the device address, so together with FIRMWARE_UPDATE_NOTIFICATION_ID each device gets
     * its own notification slot.
     */
    private var notificationTag: String? = null
    private val notificationChannelDFU = "dfu"

    /**
     * Inner object to lock, wait and notify about firmware upload status.
     */
    private var flashing = true
    private val lock = Object()

    /**
     * Initiates a new upload session
     */
    override fun onHandleWork(intent: Intent) {
        // Missing extras fall back to defaults, so these lateinit fields are always set before any
        // callback reads them.
        deviceAddress = intent.getStringExtra(EXTRA_DEVICE_ADDRESS) ?: ""
        deviceName = intent.getStringExtra(EXTRA_DEVICE_NAME) ?: ""
        firmwareBytes = intent.getByteArrayExtra(EXTRA_DEVICE_FIRMWARE) ?: byteArrayOf(0)
        val flashBluetoothFirmware =
            intent.getBooleanExtra(EXTRA_FIRMWARE_TYPE_BLUETOOTH, false)

        notificationTag = deviceAddress
        bleDevice = getDevice(deviceAddress)
        // When no connected device is found this is false, so the wait loop below ends immediately
        // and nothing is transferred.
        flashing = bleDevice != null && bleDevice!!.isConnected

        if (bleDevice != null && bleDevice!!.isConnected) {
            // Listeners are registered before the transfer thread starts, so the first START
            // update cannot arrive before this service is listening.
            bleDevice?.addFwUpdateListener(this)
            bleDevice?.addConnectionStateListener(this)
            // The transfer gets its own thread because this worker thread blocks on lock below
            // until a final update arrives.
            Thread {
                bleDevice?.transferFirmwareToDevice(firmwareBytes, flashBluetoothFirmware)
            }.start()
        }

        try {
            synchronized(lock) {
                // The loop re-checks flashing after every wake-up, so only a wake-up that follows
                // flashing = false ends the wait; wait() releases lock, letting onFwUpdate take
                // it.
                while (flashing) {
                    lock.wait()
                }
            }
        } catch (e: InterruptedException) {
            Log.d(TAG, "Sleeping interrupted")
        }
        Log.d(TAG, "End cycle")
        // Removing the listeners after the wait means a later work item for another device does
        // not receive this device's updates.
        bleDevice?.removeFwUpdateListener(this)
        bleDevice?.removeConnectionStateListener(this)
    }

    /**
     * Clears this device's notification and stops the service when the app's task is removed.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(notificationTag, FIRMWARE_UPDATE_NOTIFICATION_ID)
        stopSelf()
    }

    /**
     * Updates the notification panel according to update information.
     */
    override fun onFwUpdate(fwUpdateInfo: FwUpdateInfo) {
        val builder = NotificationCompat.Builder(this, notificationChannelDFU)
        builder.setSmallIcon(android.R.drawable.stat_sys_upload)
        // The same notification is re-posted on every progress update, and this keeps those
        // updates from alerting again.
        builder.setOnlyAlertOnce(true)
        builder.setColor(Color.GRAY)

        // Without a device the update is ignored and the worker is not released.
        if (bleDevice != null) {
            // The subclass hook runs first, so any property it sets that is also set per state
            // below is overridden.
            updateNotification(builder)

            when (fwUpdateInfo.updateState) {
                FwUpdateInfo.UpdateState.UPDATE_STATE_START -> {
                    // Transfer has just started
                    builder.setOngoing(true)
                    builder.setContentTitle(
                        getString(R.string.dfu_status_starting))
                    builder.setContentText(
                        getString(R.string.dfu_status_starting_msg))
                    // An indeterminate bar, since no byte count is known at the start.
                    builder.setProgress(100, 0, true)
                    // Add Abort action to the notification
                    addAbortAction(builder)
                }

                FwUpdateInfo.UpdateState.UPDATE_STATE_END -> {
                    builder.setOngoing(false)
                    builder.setContentTitle(
                        getString(R.string.dfu_status_completed))
                    builder.setSmallIcon(android.R.drawable.stat_sys_upload_done)
                    builder.setContentText(getString(R.string.ble_status_completed_msg))
                    builder.setAutoCancel(true)
                    builder.setColor(-0xff47e6) // Some green tone
                }

                FwUpdateInfo.UpdateState.UPDATE_STATE_ERROR -> {
                    builder.setOngoing(false)
                    builder.setContentTitle(
                        getString(R.string.dfu_status_aborted))
                    builder.setSmallIcon(android.R.drawable.stat_sys_upload_done)
                    builder.setContentText(getString(R.string.dfu_status_error_msg))
                    builder.setAutoCancel(true)
                }

                FwUpdateInfo.UpdateState.UPDATE_STATE_CANCELLED -> {
                    builder.setOngoing(false)
                    builder.setContentTitle(
                        getString(R.string.dfu_status_aborted))
                    builder.setSmallIcon(android.R.drawable.stat_sys_upload_done)
                    builder.setContentText(getString(R.string.dfu_status_aborted_msg))
                    builder.setAutoCancel(true)
                }

                else -> {
                    // a normal progress status received
                    builder.setOngoing(true)
                    builder.setContentTitle(
                        getString(R.string.dfu_status_uploading))
                    builder.setContentText(
                        getString(R.string.dfu_status_uploading_msg, deviceName))
                    // Integer percentage, for example sent 512 of total 2048 gives 512 * 100 /
                    // 2048 = 25.
                    builder.setProgress(100, fwUpdateInfo.sent * 100 / fwUpdateInfo.total, false)
                    addAbortAction(builder)
                }
            }
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Posting with the tag replaces this device's earlier notification instead of adding a
            // new one.
            manager.notify(notificationTag, FIRMWARE_UPDATE_NOTIFICATION_ID, builder.build())

            // On a final state remove the notification and release the waiting worker
            if (fwUpdateInfo.updateState === FwUpdateInfo.UpdateState.UPDATE_STATE_END ||
                fwUpdateInfo.updateState === FwUpdateInfo.UpdateState.UPDATE_STATE_CANCELLED ||
                fwUpdateInfo.updateState === FwUpdateInfo.UpdateState.UPDATE_STATE_ERROR
            ) {
                // On a final state the notification just posted is cancelled straight away, so no
                // completed or error notice stays in the panel.
                manager.cancel(notificationTag, FIRMWARE_UPDATE_NOTIFICATION_ID)
                synchronized(lock) {
                    // The write and notifyAll must be inside synchronized(lock), or wait/notify
                    // throws; this is what lets onHandleWork finish.
                    flashing = false
                    lock.notifyAll()
                }
            }
        }
    }

    /**
     * Notification preparation according to project requirements.
     */
    abstract fun updateNotification(
        builder: NotificationCompat.Builder
    )

    /**
     * Adds an action to the progress notification, that will create special PendingIntent
     * which will be used to send ACTION_ABORT.
     *
     * @param builder the builder with the notification
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun addAbortAction(builder: NotificationCompat.Builder) {
        // The intent carries only the shared action and ACTION_ABORT, so it does not say which
        // device to abort; the receiver acts on this instance's bleDevice.
        val abortIntent = Intent(BROADCAST_ACTION)
        abortIntent.putExtra(EXTRA_ACTION, ACTION_ABORT)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1 is fixed, so every notification update reuses the same PendingIntent.
            // Since its extras never change, it can be immutable.
            PendingIntent.getBroadcast(
                this,
                1,
                abortIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            @Suppress("DEPRECATION")
            PendingIntent.getBroadcast(
                this,
                1,
                abortIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        builder.addAction(
            R.drawable.ic_action_notify_cancel, getString(R.string.dfu_action_abort), pendingIntent)
    }

    /**
     * Registers the receiver for the flash actions.
     */
    override fun onCreate() {
        super.onCreate()
        // The receiver is registered twice: with LocalBroadcastManager for in-process local
        // broadcasts and with the context for sendBroadcast calls such as stopFlashing and the
        // notification action.
        val manager = LocalBroadcastManager.getInstance(this)
        val filter = makeDfuActionIntentFilter()
        manager.registerReceiver(flashActionReceiver, filter)
        // Not exported, so only broadcasts from this app reach the receiver.
        ContextCompat.registerReceiver(this, flashActionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Unregisters the receiver for the flash actions.
     */
    override fun onDestroy() {
        super.onDestroy()
        val manager = LocalBroadcastManager.getInstance(this)
        // Both registrations from onCreate are removed so the receiver does not outlive the
        // service.
        manager.unregisterReceiver(flashActionReceiver)
        unregisterReceiver(flashActionReceiver)
    }

    /**
     * Does nothing as of now.
     */
    override fun onConnectionStateChanged(connectionState: Connection.BleConnectionState) {
    }

    /**
     * The broadcast receiver class to receive the flash actions (abort firmware upload) used from the notification.
     */
    private val flashActionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without the extra yields 0, which matches no branch and is only logged.
            val action = intent.getIntExtra(EXTRA_ACTION, 0)
            Log.d(TAG, "User action received: $action")
            when (action) {
                ACTION_ABORT -> {
                    // Only asks the device to abort. The worker stays blocked until the device
                    // reports a final state through onFwUpdate.
                    bleDevice?.abortTransferFirmwareToDevice()
                }
            }
        }
    }

    companion object {
        private val TAG = "UpdateService"

        /**
         * One id is shared by every subclass; JobIntentService expects a consistent job id for the
         * work it enqueues for a class.
         */
        private const val JOB_ID = 1001

        /**
         * The id of the firmware upload progress notification.
         */
        const val FIRMWARE_UPDATE_NOTIFICATION_ID = 10001

        /**
         * Used both by addAbortAction and stopFlashing, and matched by the filter from
         * makeDfuActionIntentFilter.
         */
        const val BROADCAST_ACTION = "telvetor.auto.ble.broadcast.BROADCAST_ACTION"
        const val EXTRA_ACTION = "telvetor.auto.ble.extra.EXTRA_ACTION"


        /**
         * Keys written by enqueueWork and read back in onHandleWork.
         */
        const val EXTRA_DEVICE_ADDRESS = "telvetor.auto.ble.EXTRA_DEVICE_ADDRESS"
        const val EXTRA_DEVICE_NAME = "telvetor.auto.ble.EXTRA_DEVICE_NAME"
        const val EXTRA_DEVICE_FIRMWARE = "telvetor.auto.ble.EXTRA_DEVICE_FIRMWARE"
        const val EXTRA_FIRMWARE_TYPE_BLUETOOTH = "telvetor.auto.ble.EXTRA_FIRMWARE_TYPE_BLUETOOTH"

        /**
         * The action required to release the firmware upload process.
         */
        const val ACTION_ABORT = 1

        /**
         * Starts Flashing Firmware
         */
        fun <T: DeviceFlashService> enqueueWork(
            context: Context,
            cls: Class<T>,
            address: String,
            deviceName: String,
            data: ByteArray,
            flashBluetoothFirmware: Boolean
        ) {
            // The intent targets the concrete subclass, whose onHandleWork and getDevice handle
            // the work. JobIntentService runs queued work one item at a time, so a second upload
            // waits until the first one's wait loop ends.
            val i = Intent(context, cls)
            i.putExtra(EXTRA_DEVICE_ADDRESS, address)
            i.putExtra(EXTRA_DEVICE_NAME, deviceName)
            i.putExtra(EXTRA_DEVICE_FIRMWARE, data)
            i.putExtra(EXTRA_FIRMWARE_TYPE_BLUETOOTH, flashBluetoothFirmware)

            JobIntentService.enqueueWork(context, cls, JOB_ID, i)
        }

        /**
         * Stops Flashing Firmware
         */
        fun stopFlashing(context: Context) {
            // The broadcast names no device, so it aborts whatever device the running service
            // instance is flashing.
            val mFwActionBroadcastIntent = Intent(BROADCAST_ACTION)
            mFwActionBroadcastIntent.putExtra(EXTRA_ACTION, ACTION_ABORT)
            context.sendBroadcast(mFwActionBroadcastIntent)
        }
    }

    /**
     * Matches on the action only; the receiver itself checks the EXTRA_ACTION extra.
     */
    private fun makeDfuActionIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BROADCAST_ACTION)
        return intentFilter
    }
}
