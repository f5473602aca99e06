/*
 * Routes callbacks to a target object and picks the handling branch by the number fixed at
 * construction. Fragment results always go to the notifications fragment's static handler. Rx
 * pairs go to the firmware BLE update branch when the number is 1, and to the splash branch for
 * any other number.
 */
package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import io.reactivex.functions.BiConsumer

import telvetor.auto.core_communication_api.ble.connection.Connection
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateBasePresenter
import telvetor.auto.core_view_api.view.base.viewmodel.FirmwareBleUpdateInterface

import okhttp3.ResponseBody

import ru.renbenia.configurator.ui.splash.view.SplashActivity
import ru.renbenia.configurator.ui.splash.viewmodel.SplashPresenter

/**
 * Диспетчер обратных вызовов
 *
 * @property target      Презентер или фрагмент, который обрабатывает вызов
 * @property callbackId  Номер обрабатываемого вызова
 */
class CallbackDispatcher(
    private val target: Any,
    private val callbackId: Int
) : FragmentResultListener, BiConsumer<Any, Any> {

    /** Передаёт ключ и данные в [SettingsBleNotificationsBaseFragment] **/
    override fun onFragmentResult(key: String, data: Bundle) {
        // The target must be a SettingsBleNotificationsBaseFragment, or the cast throws
        // ClassCastException.
        SettingsBleNotificationsBaseFragment.handlePushNotificationsResult(target as SettingsBleNotificationsBaseFragment<*>, key, data)
    }

    override fun accept(t1: Any, t2: Any) {
        // Each branch casts the target and both arguments to the types it expects, so pairing a
        // number with the wrong target or arguments throws.
        when (callbackId) {
            // Обновление прошивки по БЛЕ
            1 -> {
                val presenter = this.target as FirmwareBleUpdateBasePresenter<*>
                val view = t1 as FirmwareBleUpdateInterface
                @Suppress("UNUSED_VARIABLE")
                val state = t2 as Connection.BleConnectionState
                // If no device is found for the current vehicle, no command is sent.
                val rcBleDevice = presenter.bleDeviceManager.getRcBleDeviceByVehicleId(presenter.vehicleManager.getCurrentVehicleId()) ?: return
                rcBleDevice.executeCommand(191)
            }

            // Экран заставки
            else -> {
                val presenter = this.target as SplashPresenter
                val context = t1 as SplashActivity
                val body = t2 as ResponseBody

                presenter.start(100)
            }
        }
    }
}
