package presentation

import androidx.lifecycle.LiveData
import telvetor.auto.core_communication_api.net.model.NetDetailResponse
import telvetor.auto.core_utils.data.ValueWrapper

/**
 * The verification screen's model: resends the confirmation mail or logs out.
 */
interface UserVerificationViewModel {
    val error: LiveData<Throwable>
    fun sendSuccess(): LiveData<NetDetailResponse>
    fun networkErrors(): LiveData<ValueWrapper<Throwable>>
    fun resendVerification()
    fun logOut()
}
