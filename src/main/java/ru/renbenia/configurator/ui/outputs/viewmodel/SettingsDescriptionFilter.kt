/*
 * Accepts BleRawData only when its commandId equals 0x86 and rejects every other packet.
 */
package ru.renbenia.configurator.ui.outputs.viewmodel

import telvetor.auto.core_communication_api.ble.model.BleRawData

private object SettingsDescriptionFilter : Function1<BleRawData, Boolean> {
    override fun invoke(data: BleRawData): Boolean = data.commandId == 0x86
}
