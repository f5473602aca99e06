/*
 * Declares the login and registration requests, all POSTs under /v1/. Password login, Google login
 * and registration all return NetLogIn. registrationToken sends no body and returns a
 * NetRegistrationToken, while registration and passwordReset each take a token string that goes in
 * the X-Registration-Token header.
 */
package telvetor.auto.core_communication_api.net

import io.reactivex.Observable
import telvetor.auto.core_communication_api.net.model.GoogleCredentialsBody
import telvetor.auto.core_communication_api.net.model.NetCredentialsBody
import telvetor.auto.core_communication_api.net.model.NetDetailResponse
import telvetor.auto.core_communication_api.net.model.NetLogIn
import telvetor.auto.core_communication_api.net.model.NetPasswordResetBody
import telvetor.auto.core_communication_api.net.model.NetRegistrationBody
import telvetor.auto.core_communication_api.net.model.NetRegistrationToken
import telvetor.auto.core_communication_api.net.model.NetVerifyEmailBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {

    @POST("/v1/login/")
    fun logIn(@Body body: NetCredentialsBody): Observable<NetLogIn>

    @POST("/v1/registration/token/")
    fun registrationToken(): Observable<NetRegistrationToken>

    @POST("/v1/registration/")
    fun registration(
        @Header("X-Registration-Token") token: String,
        @Body body: NetRegistrationBody
    ): Observable<NetLogIn>

    /**
     * The reply is kept as a raw ResponseBody, so nothing is parsed from it.
     */
    @POST("/v1/registration/verify-email/")
    fun verifyEmail(
        @Body body: NetVerifyEmailBody
    ): Observable<ResponseBody>

    /**
     * Unlike registration, this reply is a NetDetailResponse rather than NetLogIn.
     */
    @POST("/v1/password/reset/")
    fun passwordReset(
        @Header("X-Registration-Token") token: String,
        @Body body: NetPasswordResetBody
    ): Observable<NetDetailResponse>

    @POST("/v1/google/login/")
    fun googleLogIn(@Body body: GoogleCredentialsBody): Observable<NetLogIn>

}
