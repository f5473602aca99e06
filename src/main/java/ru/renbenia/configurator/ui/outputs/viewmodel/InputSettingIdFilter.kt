/*
 * Predicate that keeps a Setting only when its id, converted to Short, is listed in
 * InputsViewModel.InputTitles.inputIds.
 */
package ru.renbenia.configurator.ui.outputs.viewmodel

import telvetor.auto.core_communication_api.ble.model.Setting

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModel

private object InputSettingIdFilter : Function1<Setting, Boolean> {
    override fun invoke(setting: Setting): Boolean {
        return setting.id.toShort() in InputsViewModel.InputTitles.inputIds
    }
}
