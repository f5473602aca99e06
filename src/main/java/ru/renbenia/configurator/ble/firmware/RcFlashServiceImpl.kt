/*
 * Adapts the library's RcFlashService to this app: the notification opens DeviceActivity, debug
 * mode is off, and dependencies come from the session component. onCreate hands the device manager
 * and the state bus to the base class through its members injector before the base onCreate runs.
 * If no session is active, neither dependency is set. updateProgressNotification lets the base
 * class fill the builder first and then swaps in its own tap action.
 */
package ru.renbenia.configurator.ble.firmware

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import app.di.SessionComponent

import telvetor.auto.core_communication_api.ble.flash.RcFlashService
import telvetor.auto.core_communication_api.ble.flash.RcFlashService_MembersInjector

import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.device.view.DeviceActivity

// RcFlashServiceImpl: Расширение для RcFlashService
class RcFlashServiceImpl: RcFlashService() {
    override fun getNotificationTarget(): Class<out Activity> {
        return DeviceActivity::class.java
    }

    override fun isDebug(): Boolean {
        // Always false, whatever the build type.
        return false
    }

    /**
     * Members are injected by hand from the session component; nothing is injected when
     * App.sessionComponent is null.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreate() {
        val activeComponent = App.sessionComponent
        if (activeComponent != null) {
            val appComponent = (activeComponent as SessionComponent).appComponent
            RcFlashService_MembersInjector.injectBleDeviceManager(
                this,
                appComponent.deviceManagerProvider.get()
            )
            RcFlashService_MembersInjector.injectStateMonitor(
                this,
                appComponent.stateBusProvider.get()
            )
        }
        // Comes last so the injected manager and state monitor are present when the base onCreate
        // runs.
        super.onCreate()
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun updateProgressNotification(builder: NotificationCompat.Builder, progress: Int) {
        // Called first so the content intent set below replaces whatever the base class put on the
        // builder.
        super.updateProgressNotification(builder, progress)

        // Unlike DeviceFlashServiceImpl, this intent carries no FLAG_ACTIVITY_NEW_TASK; the API 23
        // split on the PendingIntent flags is the same.
        val launchPendingIntent =
            Intent(this, DeviceActivity::class.java).let { intent ->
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
