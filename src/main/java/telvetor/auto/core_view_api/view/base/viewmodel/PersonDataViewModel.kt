/*
 * View model contract for editing a person's data: it publishes a subtitle, the loaded fields,
 * errors and progress, and takes the edited fields back through save.
 */
package telvetor.auto.core_view_api.view.base.viewmodel

import androidx.lifecycle.LiveData

import java.util.Date

import telvetor.auto.core_utils.data.ValueWrapper

interface PersonDataViewModel {

    val subtitle: LiveData<String>
    val viewData: LiveData<ValueWrapper<ViewItem>>
    val error: LiveData<ValueWrapper<Throwable>>
    val inProgress: LiveData<Boolean>

    fun save(
        firstname: String,
        surname: String,
        patronymic: String,
        phone: String,
        birthdayInMillis: Long,
        gender: String
    )

    /**
     * Every field is nullable, so missing data can be shown as absent; save, by contrast, takes
     * non-null strings and the birthday in milliseconds.
     */
    data class ViewItem(
        val firstname: String?,
        val surname: String?,
        val patronymic: String?,
        val phone: String?,
        val birthday: Date?,
        val gender: String?
    )
}
