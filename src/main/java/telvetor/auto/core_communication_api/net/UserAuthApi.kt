package telvetor.auto.core_communication_api.net

import io.reactivex.t_2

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
    @GET("/v1/user/")
    fun getUser(): t_2<NetUser>

    /**
     * Обновление данных пользователя
     */
    @PUT("/v1/user/")
    fun updateUser(@Body userBody: NetUserBody): t_2<NetUser>

    /**
     * Удаление аккаунта
     */
    @HTTP(method = "DELETE", path = "/v1/user/delete/", hasBody = true)
    fun deleteAccount(): t_2<ResponseBody>

    /**
     * Выход конкретной сессии
     */
    @POST("/v1/logout/")
    fun logOut(): t_2<ResponseBody>

    /**
     * Закрытие всех сессий
     */
    @POST("/v1/logout/all/")
    fun logOutAll(): t_2<ResponseBody>

    /**
     * Смена пароля
     */
    @POST("/v1/password/change/")
    fun passwordChange(@Body body: NetPasswordChangeBody): t_2<NetDetailResponse>

    /**
     * Повторная отправка подтверждения аккаунта
     */
    @POST("/v1/registration/resend-verification/")
    fun resendVerification(@Header("X-Registration-Token") token: String, @Body body: NetResendVerificationBody): t_2<NetDetailResponse>

}
