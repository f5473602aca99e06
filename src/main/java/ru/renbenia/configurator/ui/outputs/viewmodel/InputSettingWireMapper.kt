/*
 * Decodes a Setting's raw value with InputSettings.from and returns only its wire field, typed as
 * non-null Any.
 */
package ru.renbenia.configurator.ui.outputs.viewmodel

import telvetor.auto.core_communication_api.ble.model.Setting

import ru.renbenia.configurator.ble.model.InputSettings

private object InputSettingWireMapper : Function1<Setting, Any?> {
    override fun invoke(setting: Setting): Any {
        return InputSettings.from(setting.value).wire
    }
}
