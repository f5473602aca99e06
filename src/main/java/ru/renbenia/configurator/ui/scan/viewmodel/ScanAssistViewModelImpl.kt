/*
 * Tracks a screen's state: whether the user is verified, firmware update progress in percent, and
 * errors, all published as LiveData. On construction it checks verification locally, falls back to
 * the server's user record, and, once verified, fetches event types and stores them through
 * RealmUtils. It also listens on the state bus for FwUpdateInfo. logOut signs out on the server
 * and then ends the local session. Every subscription goes into one CompositeDisposable, which
 * onCleared clears.
 */
package ru.renbenia.configurator.ui.scan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bond.device.BondedDevicesViewModel
import device.DeviceVerificationSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo
import telvetor.auto.core_communication_api.bus.StateBus
import telvetor.auto.core_communication_api.net.ServerApi
import telvetor.auto.core_communication_api.net.UserAuthApi
import telvetor.auto.core_utils.data.RealmUtils
import telvetor.auto.core_utils.data.ValueWrapper
import telvetor.auto.core_vehicle_manager_api.SessionProvider

class ScanAssistViewModelImpl @Inject constructor(
    private val userAuthApi: UserAuthApi,
    private val serverApi: ServerApi,
    private val sessionProvider: SessionProvider,
    stateMonitor: StateBus,
) : ViewModel(), BondedDevicesViewModel {

    /**
     * Starts at 0, so observers of bondedDevices see no progress before the first update event.
     */
    private val progressMutable = MutableLiveData<Int>(0)
    override val bondedDevices: LiveData<Int> = progressMutable
    /**
     * Errors from every chain end up here wrapped in ValueWrapper, always set from the main
     * thread.
     */
    private val errorEvent = MutableLiveData<ValueWrapper<Throwable>>()
    private val verifiedMutable = MutableLiveData<Boolean>()
    override val scannedDevices: LiveData<Boolean> = verifiedMutable
    private val disposables = CompositeDisposable()

    init {
        // Ask the server only when the user is not verified yet; once verified, refresh the event type dictionary
        Observable.fromCallable(DeviceVerificationSource()).flatMap { isVerified ->
            if (isVerified) Observable.just(true) else userAuthApi.user.map { it.verified }
        }.map {
            // The event type fetch is its own subscription, so a failure there reaches errorEvent
            // without changing the verified value passed on below.
            if (it) {
                val eventTypes = serverApi.getEventTypes()
                eventTypes.map { list -> RealmUtils.realmInsertOrUpdate(list) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {
                        errorEvent.value = ValueWrapper(it)
                    }).also { disposables.add(it) }
            }
            it
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                verifiedMutable.value = it
            }, {
                errorEvent.value = ValueWrapper(it)
            }).also { disposables.add(it) }

        // Firmware update progress in percent; zero outside of the transfer states
        stateMonitor.getAllDataObservable(FwUpdateInfo::class.java).subscribe { data ->
            when (data.updateState) {
                // Multiplying before dividing keeps integer precision: sent 512 of total 2048
                // gives 51200 / 2048 = 25, while dividing first would give 0.
                FwUpdateInfo.UpdateState.UPDATE_STATE_PERFORMED -> progressMutable.postValue(100 * data.sent / data.total)
                FwUpdateInfo.UpdateState.UPDATE_STATE_APPLIED -> progressMutable.postValue(100 * data.sent / data.total)
                // postValue is used because it may be called off the main thread, and this
                // subscription names no scheduler.
                FwUpdateInfo.UpdateState.UPDATE_STATE_START -> progressMutable.postValue(0)
                FwUpdateInfo.UpdateState.UPDATE_STATE_END -> progressMutable.postValue(0)
                FwUpdateInfo.UpdateState.UPDATE_STATE_ERROR -> progressMutable.postValue(0)
                FwUpdateInfo.UpdateState.UPDATE_STATE_APPLY_END -> progressMutable.postValue(0)
                FwUpdateInfo.UpdateState.UPDATE_STATE_CANCELLED -> progressMutable.postValue(0)
            }
        }.also { disposables.add(it) }
    }

    override fun logOut() {
        userAuthApi.logOut()
            .doOnNext {
                // The local session ends only after the server logout emits; on error the session
                // is kept and the error goes to errorEvent.
                sessionProvider.logout()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {
                errorEvent.value = ValueWrapper(it)
            }).also { disposables.add(it) }
    }

    /**
     * Disposes every subscription, including fetches started inside the verification chain, so no
     * callback writes LiveData after the ViewModel is gone.
     */
    override fun onCleared() = disposables.clear()
}
