/*
 * Binds the shared lights indication screen to the sounds and lights presenter, with no extra
 * behaviour.
 */
package ru.renbenia.configurator.ui.settings.view

import telvetor.auto.core_view_api.view.base.view.LightsIndicationFragment
import telvetor.nucleus5.factory.RequiresPresenter
import app.ble.settings.BleSoundsLightsPresenter

@RequiresPresenter(BleSoundsLightsPresenter::class)
class SettingsBleSoundsLightsFragment : LightsIndicationFragment<BleSoundsLightsPresenter>()
