/*
 * Describes the OBD2 error screen: a list of text items plus actions that request and clear
 * errors.
 */
package ru.renbenia.configurator.ui.additional.viewmodel

import androidx.lifecycle.LiveData

interface Obd2ViewModel {

    data class Obd2DataItem(
        val text: String
    )

    val viewItems: LiveData<List<Obd2DataItem>>

    fun requestObd2ErrorList()

    fun clearObd2()

}
