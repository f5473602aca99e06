/*
 * ViewModel that changes the user's password. saveDevice packs the old, new and repeated password
 * into a request body and calls the auth API on the io scheduler. The result is published on the
 * main thread through LiveData that exposes a progress flag, the response detail and any error.
 * Each subscription is added to a composite that onCleared disposes, so a reply arriving after the
 * ViewModel is cleared is not delivered.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import telvetor.auto.core_communication_api.net.UserAuthApi
import telvetor.auto.core_communication_api.net.model.NetPasswordChangeBody
import telvetor.auto.core_utils.data.ValueWrapper

class PasswordChangeViewModelImpl @Inject constructor (

        val authApi: UserAuthApi

) : DeviceConfigViewModel, ViewModel() {

    /**
     * Hands out the mutable LiveData itself, typed as the interface declares.
     */
    override fun getConfirmation() = detail

    override val error: LiveData<ValueWrapper<Throwable>> get() = errorMutable

    override val inProgress: LiveData<Boolean> get() = inProgressMutable

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    override fun saveDevice(oldPassword: String, newPassword: String, repeatedPassword: String) {

        val password = NetPasswordChangeBody(
                oldPassword,
                newPassword,
                repeatedPassword
        )

        // This uses setValue on the calling thread, which LiveData allows only on the main thread,
        // so saveDevice must be called from there.
        inProgressMutable.value = true

        Observable.just(password)
                .flatMap { authApi.passwordChange(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The progress flag is cleared in both the success and the error
                            // branch, so it never stays true after a reply.
                            inProgressMutable.value = false

                            // A null detail is published as an empty string, so every success
                            // still emits a value.
                            detailMutable.value = ValueWrapper(it.detail ?: "")
                        },
                        {
                            inProgressMutable.value = false

                            errorMutable.value = ValueWrapper(it)
                        }
                )
                .let { disposables.add(it) }
    }

    /**
     * Initialised during construction despite its position, so it exists before any saveDevice
     * call adds to it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val detailMutable = MutableLiveData<ValueWrapper<String>>()
    private val detail = detailMutable

    private val errorMutable = MutableLiveData<ValueWrapper<Throwable>>()

    /**
     * Starts false so observers see no progress until a request begins.
     */
    private val inProgressMutable = MutableLiveData(false)
}
