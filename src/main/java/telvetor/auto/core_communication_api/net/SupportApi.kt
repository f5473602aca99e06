/*
 * Reads and sends immo learn data on the calculate_key path. The GET passes the hash as query l
 * and parses a NetImmoLearn, while the POST sends a NetImmoLearnBody and keeps the raw reply.
 */
package telvetor.auto.core_communication_api.net

import io.reactivex.Observable
import telvetor.auto.core_communication_api.net.model.NetImmoLearn
import telvetor.auto.core_communication_api.net.model.NetImmoLearnBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SupportApi {

    @GET("/support/v1/calculate_key/")
    fun getImmoLearnData(@Query("l") hash: String): Observable<NetImmoLearn>

    @POST(" /support/v1/calculate_key/")
    fun sendImmoLearn(
        @Body body: NetImmoLearnBody
    ): Observable<ResponseBody>

}
