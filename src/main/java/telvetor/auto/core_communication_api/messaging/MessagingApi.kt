/*
 * Posts a NetGCMBody to the gcm or hms device endpoint and gets one back; the two methods differ
 * only in path.
 */
package telvetor.auto.core_communication_api.messaging

import io.reactivex.Observable
import telvetor.auto.core_communication_api.messaging.model.NetGCMBody
import retrofit2.http.Body
import retrofit2.http.POST

interface MessagingApi {

    @POST("/v1/device/gcm/")
    fun postGCM(@Body body: NetGCMBody): Observable<NetGCMBody>

    @POST("/v1/device/hms/")
    fun postHMS(@Body body: NetGCMBody): Observable<NetGCMBody>

}
