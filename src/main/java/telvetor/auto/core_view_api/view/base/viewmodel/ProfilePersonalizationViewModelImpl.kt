/*
 * Loads the user from the auth API on construction and exposes the names, phone, birth date and
 * gender as a view item, with the email as the subtitle. Edits are sent back as an update request.
 * Both requests run on the IO scheduler and deliver on the main thread to the same updateView
 * handler, which caches the returned user and refreshes the view, so a successful save shows what
 * the server sent back. A progress flag and an error stream bracket each request. save depends on
 * the first load having stored the user, because the update body copies the username, locale and
 * zone from it.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Locale

import telvetor.auto.core_communication_api.net.UserAuthApi
import telvetor.auto.core_communication_api.net.model.NetUser
import telvetor.auto.core_communication_api.net.model.NetUserBody
import telvetor.auto.core_utils.data.ValueWrapper

@SuppressLint("StaticFieldLeak")
class ProfilePersonalizationViewModelImpl @AssistedInject constructor(
    private val userAuthApi: UserAuthApi,
    @Assisted val savedStateHandle: SavedStateHandle
) : ViewModel(), PersonDataViewModel {
    /**
     * Set only by updateView, so save before the first user load succeeds does nothing.
     */
    private lateinit var netUser: NetUser
    /**
     * Holds the initial load and every save request; it is disposed in onCleared.
     */
    private var subscription = CompositeDisposable()

    private val _viewData = MutableLiveData<ValueWrapper<PersonDataViewModel.ViewItem>>()
    override val viewData: LiveData<ValueWrapper<PersonDataViewModel.ViewItem>> = _viewData

    private val _subtitle = MutableLiveData<String>()
    override val subtitle: LiveData<String> = _subtitle

    /**
     * Starts true because the user request is issued in init; cleared when that request succeeds or
     * fails.
     */
    private val _inProgress = MutableLiveData(true)
    override val inProgress: LiveData<Boolean> = _inProgress

    private val _error = MutableLiveData<ValueWrapper<Throwable>>()
    override val error: LiveData<ValueWrapper<Throwable>> = _error

    init {
        // If this load fails, netUser stays unset, so later save calls return without sending
        // anything.
        subscription.add(userAuthApi
            .user
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::updateView, {
                    _inProgress.value = false
                    _error.value = ValueWrapper(it)
            }))
    }

    private fun updateView(netUser: NetUser) {
        // Cached so that save can reuse the fields the form does not edit.
        this.netUser = netUser

        val profile = PersonDataViewModel.ViewItem(
            netUser.firstName,
            netUser.lastName,
            netUser.patronymic,
            netUser.phone,
            netUser.birthDate,
            netUser.gender
        )
        _subtitle.value = netUser.email
        // Clearing progress here ends both the initial load and a save, since both requests
        // deliver to this method.
        _inProgress.value = false
        _viewData.value = ValueWrapper(profile)
    }

    public override fun onCleared() {
        super.onCleared()
        subscription.dispose()
    }

    override fun save(
        firstname: String,
        surname: String,
        patronymic: String,
        phone: String,
        birthday: Long,
        gender: String
    ) {
        if (!::netUser.isInitialized) return
        _inProgress.value = true
        // Calendar.getInstance uses the default time zone, so the calendar date taken from the
        // birthday millis depends on that zone.
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(birthday)
        // Calendar months are zero-based, hence the +1: 5 March 1990 formats as 1990-03-05.
        // Locale.US keeps the digits ASCII.
        val formattedDate = String.format(
            Locale.US,
            "%d-%02d-%02d",
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH]
        )
        // The username, locale and zone come from the cached user rather than from the form; the
        // argument order must match the NetUserBody constructor.
        val body = NetUserBody(
            formattedDate,
            firstname,
            surname,
            patronymic,
            netUser.userName,
            gender,
            phone,
            netUser.locale.toString(),
            netUser.zoneId
        )
        subscription.add(
            userAuthApi.updateUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::updateView, {
                    // A failure clears progress and reports the error but leaves the previously
                    // shown data in place.
                    _inProgress.value = false
                    _error.value = ValueWrapper(it)
                }))
    }

    /**
     * Assisted factory: the caller supplies the SavedStateHandle, and the API is injected.
     */
    @AssistedFactory
    interface ProfilePersonalizationViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): ProfilePersonalizationViewModelImpl
    }

    /**
     * Each helper just invokes action with value and returns its result.
     */
    companion object {
        @JvmStatic
        fun handleInitResult(value: Any?, action: Function1<Any?, Unit>) = action(value)

        @JvmStatic
        fun handleSaveResult(value: Any?, action: Function1<Any?, Unit>) = action(value)

        @JvmStatic
        fun handleLoadResult(value: Any?, action: Function1<Any?, Unit>) = action(value)
    }
}
