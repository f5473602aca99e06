/*
 * Autostart scheduler screen that asks its presenter for the settings on every onStart, so the
 * data is requested again each time the screen becomes visible.
 */
package ru.renbenia.configurator.ui.settings.view

import telvetor.auto.core_view_api.view.base.view.SettingsBleAutostartSchedulerBaseFragment
import telvetor.nucleus5.factory.RequiresPresenter
import app.ble.settings.BleAutostartSchedulerPresenter

@RequiresPresenter(BleAutostartSchedulerPresenter::class)
class SettingsBleAutostartSchedulerFragment : SettingsBleAutostartSchedulerBaseFragment<BleAutostartSchedulerPresenter>() {

    override fun onStart() {
        super.onStart()

        // This is called after super.onStart, so the base fragment has finished its own start work
        // first.
        presenter.settingsRequest()
    }

}
