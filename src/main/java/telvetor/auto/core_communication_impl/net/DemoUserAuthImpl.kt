/*
 * Implements the user-auth API without a server. The user property reads a bundled JSON asset,
 * parses it with Gson and writes it to Realm. updateUser edits that stored record, so user must
 * have run first. deleteAccount, logOut and logOutAll succeed at once with an empty JSON body.
 * Password change and resend verification always fail with an error.
 */
package telvetor.auto.core_communication_impl.net

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.google.gson.Gson

import telvetor.auto.core_communication_api.net.UserAuthApi
import telvetor.auto.core_communication_api.net.model.NetDetailResponse
import telvetor.auto.core_communication_api.net.model.NetPasswordChangeBody
import telvetor.auto.core_communication_api.net.model.NetResendVerificationBody
import telvetor.auto.core_communication_api.net.model.NetUser
import telvetor.auto.core_communication_api.net.model.NetUserBody
import telvetor.auto.core_communication_api.utils.DatabaseUtils
import telvetor.auto.core_utils.data.MixUtils
import telvetor.auto.core_utils.data.RealmUtils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

internal class DemoUserAuthImpl(private val context: Context, private val gson: Gson) :
    UserAuthApi {

    /**
     * Emits one zero-byte body typed application/json and completes, so callers see success
     * without any request being made.
     */
    private fun resetSession(): Observable<ResponseBody> {
        return Observable.just(ByteArray(0).toResponseBody("application/json".toMediaType()))
    }

    override fun deleteAccount(): Observable<ResponseBody> {
        return resetSession()
    }

    override val user: Observable<NetUser>
        get() = Observable.fromCallable {
            // Each access of user builds a new Observable, and the asset is read and parsed only
            // when it is subscribed, on the io scheduler.
            gson.fromJson(
                MixUtils.loadFromAsset(context, "demo_api/v1/user.json"),
                NetUser::class.java
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { netUser -> RealmUtils.realmInsertOrUpdate(netUser) }

    override fun logOut(): Observable<ResponseBody> {
        return resetSession()
    }

    override fun logOutAll(): Observable<ResponseBody> {
        return resetSession()
    }

    override fun passwordChange(body: NetPasswordChangeBody): Observable<NetDetailResponse> {
        // Both this and resendVerification fail on subscribe with the same message, so demo users
        // get an error rather than a fake success.
        return Observable.error(Exception("Can't use in demo."))
    }

    override fun resendVerification(
        token: String,
        body: NetResendVerificationBody,
    ): Observable<NetDetailResponse> {
        return Observable.error(Exception("Can't use in demo."))
    }

    override fun updateUser(userBody: NetUserBody): Observable<NetUser> {
        // Requires a user already stored in Realm, normally by reading user first; otherwise the
        // !! throws and the Observable errors.
        return Observable.just(userBody).map { body ->
            DatabaseUtils.realmGetNetUser()!!.apply {
                // Only these five fields are copied from the body onto the stored user; every
                // other field keeps its stored value before the record is saved again and emitted.
                gender = body.gender
                firstName = body.first_name
                lastName = body.last_name
                patronymic = body.patronymic
                phone = body.phone
            }.let { netUser -> RealmUtils.realmInsertOrUpdate(netUser)!! }
        }
    }
}
