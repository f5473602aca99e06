package telvetor.auto.core_view_api.view.base.view

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import telvetor.auto.core_communication_api.net.model.NetDetailResponse
import telvetor.auto.core_utils.data.PermissionUtils
import telvetor.auto.core_view_api.view.base.viewmodel.StatefulRxPresenter

import password.PasswordResetListener

/**
 * Фрагмент-core (Просмотр), который позволяет использовать разрешение на звонок
 */
abstract class CallPermissionFragment<P : StatefulRxPresenter<*>> : BaseMvpFragment<P>(), PasswordResetListener {
    companion object {
        /**
         * Код запроса разрешения на звонок в поддержку
         */
        const val REQUEST_SUPPORT_CALL_PERMISSIONS = 201
    }

    /**
     * Звонит в поддержку, если разрешение на звонок есть, иначе запрашивает его
     */
    fun checkCallPermission() {
        // When the permission is already granted, the call starts without showing a dialog.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            onSupportCallClick()
        } else {
            // The result comes back in onRequestPermissionsResult under
            // REQUEST_SUPPORT_CALL_PERMISSIONS.
            requestPermissions(PermissionUtils.PERMISSIONS_CALL, REQUEST_SUPPORT_CALL_PERMISSIONS)
        }
    }

    override fun onPasswordResetSuccess(passwordReset: NetDetailResponse) {
    }

    /**
     * Звонит в поддержку, если пользователь выдал разрешение на звонок
     *
     * @param requestCode - код запроса
     * @param permissions - запрошенные разрешения
     * @param grantResults - результаты выдачи разрешений
     * @see PermissionUtils.verifyPermissions
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Other request codes are ignored here, so permission requests from elsewhere never start
        // a call.
        if (requestCode == REQUEST_SUPPORT_CALL_PERMISSIONS) {
            // On denial nothing happens and the user is not asked again.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                onSupportCallClick()
            }
        }
    }
}
