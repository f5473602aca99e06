/*
 * A singleton function object that wraps each ModemStatusRecord in a new ValueWrapper, for use
 * wherever such a mapper is expected.
 */
package ru.renbenia.configurator.ui.device.viewmodel

import telvetor.auto.core_communication_api.ble.model.ModemStatusRecord
import telvetor.auto.core_utils.data.ValueWrapper

object ModemStatusValueWrapper: ((ModemStatusRecord) -> ValueWrapper<ModemStatusRecord>) {
    override fun invoke(it: ModemStatusRecord): ValueWrapper<ModemStatusRecord> {
        return ValueWrapper(it)
    }
}
