package ru.renbenia.configurator.ui.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import presentation.UserVerificationViewModel
import telvetor.auto.core_communication_api.net.AuthApi
import telvetor.auto.core_communication_api.net.UserAuthApi
import telvetor.auto.core_communication_api.net.model.NetDetailResponse
import telvetor.auto.core_communication_api.net.model.NetResendVerificationBody
import telvetor.auto.core_utils.data.ValueWrapper
import telvetor.auto.core_vehicle_manager_api.SessionProvider

/**
 * Resends the confirmation mail to the signed-in user's address (a registration token first, as the
 * server asks), or logs the session out.
 */
class UserVerificationViewModelImpl(
    private val authApi: AuthApi,
    private val userAuthApi: UserAuthApi,
    private val sessionProvider: SessionProvider
) : UserVerificationViewModel, ViewModel() {

    private val disposables = CompositeDisposable()
    private val sendSuccessMutable = MutableLiveData<NetDetailResponse>()
    private val networkErrorsMutable = MutableLiveData<ValueWrapper<Throwable>>()
    private val errorMutable = MutableLiveData<Throwable>()

    override val error: LiveData<Throwable> get() = errorMutable

    override fun sendSuccess(): LiveData<NetDetailResponse> = sendSuccessMutable

    override fun networkErrors(): LiveData<ValueWrapper<Throwable>> = networkErrorsMutable

    override fun resendVerification() {
        // Steps run in order: the user, then a fresh registration token, then the resend with that
        // token and the user's e-mail. A failure at any step goes to networkErrors, not to error.
        userAuthApi.user
            .flatMap { user ->
                authApi.registrationToken().flatMap {
                    userAuthApi.resendVerification(it.token, NetResendVerificationBody(user.email))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sendSuccessMutable.value = it }, { networkErrorsMutable.value = ValueWrapper(it) })
            .also { disposables.add(it) }
    }

    override fun logOut() {
        userAuthApi.logOut()
            .doOnNext { sessionProvider.logout() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { errorMutable.value = it })
            .also { disposables.add(it) }
    }

    /**
     * Stops any pending request, so nothing is posted after the view model is gone.
     */
    override fun onCleared() = disposables.clear()
}
