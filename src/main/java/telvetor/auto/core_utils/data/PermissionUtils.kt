/*
 * Answers whether the app holds groups of Android runtime permissions, picking the set by OS
 * version, and checks grant results returned after a permission request. Every check funnels into
 * hasPermissions, which requires each listed permission to be granted.
 */
package telvetor.auto.core_utils.data

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

object PermissionUtils {

    val PERMISSIONS_CALL = arrayOf(
        Manifest.permission.CALL_PHONE
    )

    /**
     * From Android Q the storage permission is not requested, so only the camera is needed.
     */
    val PERMISSIONS_MEDIA = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(Manifest.permission.CAMERA)
    } else {
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    fun isMediaPermissionGranted(context: Context): Boolean =
        hasPermissions(context, PERMISSIONS_MEDIA)

    fun isPhoneCallPermissionGranted(context: Context): Boolean =
        hasPermissions(context, arrayOf(Manifest.permission.CALL_PHONE))

    /**
     * An empty array yields true, because all over no elements succeeds.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun isLocationPermissionGranted(context: Context): Boolean = hasPermissions(
        context,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    )

    /**
     * Background location counts only once fine location is granted. Before Q there is no separate
     * background permission, so fine location alone suffices.
     */
    fun isBackgroundLocationPermissionGranted(context: Context): Boolean {
        return if (isLocationPermissionGranted(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                hasPermissions(context, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * These runtime permissions do not exist below Android S, so the check passes there.
     */
    fun isBluetoothConnectPermissionGranted(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasPermissions(context, arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            ))
        } else {
            true
        }
    }

    /**
     * An empty result array counts as denied, unlike hasPermissions with an empty array. Otherwise
     * every entry must be granted.
     */
    fun verifyPermissions(grantResults: IntArray): Boolean {
        if (grantResults.isEmpty()) return false

        for (result in grantResults){
            if (result != PackageManager.PERMISSION_GRANTED){
                return false
            }
        }

        return true
    }
}
