/*
 * Describes the keychain programming screen's model: observable count text, running flag and
 * wrapped error text, plus three user actions.
 */
package ru.renbenia.configurator.ui.additional.viewmodel

import androidx.lifecycle.LiveData
import telvetor.auto.core_utils.data.ValueWrapper

interface KeychainProgrammingModel {

    val keychainCount: LiveData<String>

    val started: LiveData<Boolean>

    val error: LiveData<ValueWrapper<String>>

    fun keychainDown()

    fun keychainUp()

    fun toggleStart()

}
