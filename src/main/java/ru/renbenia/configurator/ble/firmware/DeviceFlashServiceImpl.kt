/*
 * Plugs the app's BLE device manager and launch screen into the library's DeviceFlashService.
 * onCreate takes a DeviceManager from the current session component before the base service
 * starts. getDevice then resolves MAC addresses through that manager. updateNotification makes a
 * tap on the service notification open DeviceActivity.
 */
package ru.renbenia.configurator.ble.firmware

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import app.di.SessionComponent

import javax.inject.Inject

import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.ble.flash.DeviceFlashService

import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.device.view.DeviceActivity

// DeviceFlashServiceImpl: Расширение для DeviceFlashService
class DeviceFlashServiceImpl: DeviceFlashService() {
    /**
     * Left unset when App.sessionComponent is null in onCreate; getDevice then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bleDeviceManager: DeviceManager

    /**
     * Lookup goes straight to the injected manager, so it only works after onCreate found a
     * session component; null means the manager knows no device with that address.
     */
    override fun getDevice(address: String): BleDevice? {
        return bleDeviceManager.getDeviceByMacAddress(address)
    }

    override fun onCreate() {
        val activeComponent = App.sessionComponent
        if (activeComponent != null) {
            // Throws ClassCastException if the session component is of any other type.
            val appComponent = (activeComponent as SessionComponent).appComponent
            bleDeviceManager =
                appComponent.deviceManagerProvider.get()
        }
        // Runs after the assignment, so the manager is already set when the base onCreate
        // executes.
        super.onCreate()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun updateNotification(builder: NotificationCompat.Builder) {
        val launchPendingIntent =
            Intent(this, DeviceActivity::class.java).apply {
                // The activity is launched from a service rather than an activity, so it is given
                // its own task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            }
        builder.setContentIntent(launchPendingIntent)
    }
}
