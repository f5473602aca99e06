/*
 * Binds the shared BLE sensors screen to its presenter through the annotation, with nothing added.
 */
package ru.renbenia.configurator.ui.settings.view

import telvetor.auto.core_view_api.view.base.view.SettingsBleSensorsFragment2
import telvetor.nucleus5.factory.RequiresPresenter
import app.ble.settings.BleSensorsPresenter

@RequiresPresenter(BleSensorsPresenter::class)
class SettingsBleSensorsFragment : SettingsBleSensorsFragment2<BleSensorsPresenter>()
