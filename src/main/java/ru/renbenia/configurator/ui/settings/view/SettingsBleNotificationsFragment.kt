/*
 * Binds the shared BLE notifications screen to its presenter through the annotation, with no extra
 * behaviour.
 */
package ru.renbenia.configurator.ui.settings.view

import telvetor.auto.core_view_api.view.base.view.SettingsBleNotificationsBaseFragment
import telvetor.nucleus5.factory.RequiresPresenter
import app.ble.settings.BleNotificationsPresenter

@RequiresPresenter(BleNotificationsPresenter::class)
class SettingsBleNotificationsFragment : SettingsBleNotificationsBaseFragment<BleNotificationsPresenter>()
