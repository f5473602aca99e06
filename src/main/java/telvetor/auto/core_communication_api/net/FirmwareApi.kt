/*
 * Fetches firmware data from the /conf/v1/ paths and downloads files by URL.
 */
package telvetor.auto.core_communication_api.net

import io.reactivex.Observable
import telvetor.auto.core_communication_api.net.model.firmware.Firmware
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface FirmwareApi {

    @GET("/conf/v1/scherkhan/firmware/")
    fun getFirmware(@Query("sk") sk: String): Observable<Firmware>

    /**
     * Same path and sk query as getFirmware, but the reply stays a String instead of being parsed
     * into Firmware.
     */
    @GET("/conf/v1/scherkhan/firmware/")
    fun getMobicarFirmwareRawData(@Query("sk") sk: String): Observable<String>

    @GET("/conf/v1/uni/can/list/")
    fun getUniverseFirmwareRawData(): Observable<String>

    @GET()
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>

    companion object {
        const val SALT = "YOUR_FIRMWARE_SALT"
    }

}
