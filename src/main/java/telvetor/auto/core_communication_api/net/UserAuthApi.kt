package telvetor.auto.core_communication_api.net

import io.reactivex.Observable

import telvetor.auto.core_communication_api.net.model.NetDetailResponse
import telvetor.auto.core_communication_api.net.model.NetPasswordChangeBody
import telvetor.auto.core_communication_api.net.model.NetResendVerificationBody
import telvetor.auto.core_communication_api.net.model.NetUser
import telvetor.auto.core_communication_api.net.model.NetUserBody

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Этот класс описывает функции REST API для работы сервисом "Пользователи" для авторизованных пользователей
 */
interface UserAuthApi {

    /**
     * Данные пользователя для редактирования
     */
    @get:GET("/v1/user/")
    val user: Observable<NetUser>

    /**
     * Обновление данных пользователя
     */
    @PUT("/v1/user/")
    fun updateUser(@Body userBody: NetUserBody): Observable<NetUser>

    /**
     * Удаление аккаунта
     */
    @HTTP(method = "DELETE", path = "/v1/user/delete/", hasBody = true)
    fun deleteAccount(): Observable<ResponseBody>

    /**
     * Выход конкретной сессии
     */
    @POST("/v1/logout/")
    fun logOut(): Observable<ResponseBody>

    /**
     * Закрытие всех сессий
     */
    @POST("/v1/logout/all/")
    fun logOutAll(): Observable<ResponseBody>

    /**
     * Смена пароля
     */
    @POST("/v1/password/change/")
    fun passwordChange(@Body body: NetPasswordChangeBody): Observable<NetDetailResponse>

    /**
     * Повторная отправка подтверждения аккаунта
     */
    @POST("/v1/registration/resend-verification/")
    fun resendVerification(@Header("X-Registration-Token") token: String, @Body body: NetResendVerificationBody): Observable<NetDetailResponse>

}
