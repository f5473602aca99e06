/*
 * Answers the messaging API with no network call: the GCM and HMS posts both ignore their body,
 * and each emits one fixed NetGCMBody with a false flag and then completes.
 */
package telvetor.auto.core_communication_impl.messaging

import io.reactivex.Observable

import telvetor.auto.core_communication_api.messaging.MessagingApi
import telvetor.auto.core_communication_api.messaging.model.NetGCMBody

internal class DemoMessagingImpl : MessagingApi {

    override fun postGCM(body: NetGCMBody): Observable<NetGCMBody> {
        return Observable.just(
            NetGCMBody(
                "",
                "",
                "",
                false
            )
        )
    }

    override fun postHMS(body: NetGCMBody): Observable<NetGCMBody> {
        return Observable.just(
            NetGCMBody(
                "",
                "",
                "",
                false
            )
        )
    }
}
