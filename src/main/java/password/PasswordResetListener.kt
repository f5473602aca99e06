package password

import telvetor.auto.core_communication_api.net.model.NetDetailResponse

/**
 * Receives the outcome of a password reset and support-call button clicks.
 */
interface PasswordResetListener {
    /**
     * Callback с данными о сбросе пароля
     */
    fun onPasswordResetSuccess(response: NetDetailResponse)

    /**
     * Calback с ошибкой, полученной в результате прерывания процедуры сброса
     */
    fun onError(throwable: Throwable)

    /**
     * Callback вызывается при нажатии на кнопку обращения в техподдержку
     */
    fun onSupportCallClick()

}
