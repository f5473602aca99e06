/*
 * Contract for a view model that saves a device from three name fields and exposes progress,
 * errors and a confirmation.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import androidx.lifecycle.LiveData

import telvetor.auto.core_utils.data.ValueWrapper

interface DeviceConfigViewModel {
    val error: LiveData<ValueWrapper<Throwable>>
    val inProgress: LiveData<Boolean>
    /**
     * Returns a MutableLiveData, so callers can also post to it.
     */
    fun getConfirmation(): androidx.lifecycle.MutableLiveData<ValueWrapper<String>>
    fun saveDevice(firstName: String, lastName: String, middleName: String)
}
