/*
 * Wraps another UserAuthApi and passes each call straight through to it. The only exceptions are
 * user and updateUser, which also save each emitted NetUser to Realm before passing it on. After
 * either of those two succeeds, the local database holds the latest user the wrapped API returned.
 * No scheduler is set here, so work runs wherever the wrapped Observables emit.
 */
package telvetor.auto.core_communication_impl.net

import io.reactivex.Observable

import telvetor.auto.core_communication_api.net.UserAuthApi
import telvetor.auto.core_communication_api.net.model.NetDetailResponse
import telvetor.auto.core_communication_api.net.model.NetPasswordChangeBody
import telvetor.auto.core_communication_api.net.model.NetResendVerificationBody
import telvetor.auto.core_communication_api.net.model.NetUser
import telvetor.auto.core_communication_api.net.model.NetUserBody
import telvetor.auto.core_utils.data.RealmUtils

import okhttp3.ResponseBody

internal class RealUserAuthImpl(private val userAuthApi: UserAuthApi) :
    UserAuthApi {

    override fun deleteAccount(): Observable<ResponseBody> {
        return userAuthApi.deleteAccount()
    }

    override val user: Observable<NetUser>
        get() = userAuthApi.user.map { netUser ->
            RealmUtils.realmInsertOrUpdate(netUser)
            // The result of the Realm write is ignored, and the original netUser is emitted as
            // received.
            netUser
        }

    override fun logOut(): Observable<ResponseBody> {
        return userAuthApi.logOut()
    }

    override fun logOutAll(): Observable<ResponseBody> {
        return userAuthApi.logOutAll()
    }

    override fun passwordChange(body: NetPasswordChangeBody): Observable<NetDetailResponse> {
        return userAuthApi.passwordChange(body)
    }


    override fun resendVerification(
        token: String,
        body: NetResendVerificationBody,
    ): Observable<NetDetailResponse> {
        return userAuthApi.resendVerification(token, body)
    }

    override fun updateUser(userBody: NetUserBody): Observable<NetUser> {
        // If the Realm write throws inside map, the stream ends with that error instead of
        // emitting the user.
        return userAuthApi.updateUser(userBody).map { netUser ->
            RealmUtils.realmInsertOrUpdate(netUser)
            netUser
        }
    }
}
