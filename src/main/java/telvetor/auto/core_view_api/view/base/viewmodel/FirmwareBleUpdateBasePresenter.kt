package telvetor.auto.core_view_api.view.base.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Build

import io.reactivex.Observable

import javax.inject.Inject

import com.google.gson.Gson

import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.bus.StateBus
import telvetor.auto.core_communication_api.net.FirmwareApi
import telvetor.auto.core_communication_api.utils.TimeUtils
import telvetor.auto.core_utils.di.ApplicationContext
import app.vehicle.manager.VehicleManager

import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuServiceInitiator

import okhttp3.ResponseBody

import ru.renbenia.configurator.R

/**
 * Base for DFU firmware updates over BLE. Its dependencies are injected, so it is not usable
 * before injection.
 */
abstract class FirmwareBleUpdateBasePresenter<ViewType> : StatefulRxPresenter<ViewType>() {

    @Inject
    @ApplicationContext
    lateinit var context: Context

    @Inject
    lateinit var firmwareApi: FirmwareApi

    @Inject
    lateinit var updateRepository: Gson

    @Inject
    lateinit var bleDeviceManager: DeviceManager

    @Inject
    lateinit var stateBus: StateBus

    @Inject
    lateinit var vehicleManager: VehicleManager

    /**
     * Resolves a firmware file name, downloads that file, and emits the context paired with the
     * Uri parsed from the response body.
     */
    fun getFirmwareObservable(): Observable<Pair<Context, Uri>> {
        return Observable.just(TimeUtils.encryption)
            .flatMap { filename: String -> getFileUriObservable(firmwareApi, filename) }
            .map { fileUri: Uri -> Pair(context, fileUri) }
    }

    companion object {
        fun startDfuService(
            context: Context,
            dfuBaseService: Class<out DfuBaseService>,
            uri: Uri,
            address: String
        ) {
            // Android 8.0 and later need a notification channel before the DFU service can post
            // its progress notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DfuServiceInitiator.createDfuNotificationChannel(context)
            }
            // The device name shown during the update is built from its address. The zip is given
            // by Uri only, with no file path.
            DfuServiceInitiator(address)
                .setDeviceName(context.getString(R.string.fragment_firmware_ble_update_device_title, address))
                .setZip(uri, null)
                .start(context, dfuBaseService)
        }

        /**
         * The whole response body is read into a string, and that string is parsed as a Uri, not
         * saved as a file.
         */
        fun getFileUriObservable(firmwareApi: FirmwareApi, filename: String): Observable<Uri> {
            return firmwareApi.downloadFile(filename)
                .map { responseBody: ResponseBody -> responseBody.string() }
                .map { content: String -> Uri.parse(content) }
        }
    }
}
