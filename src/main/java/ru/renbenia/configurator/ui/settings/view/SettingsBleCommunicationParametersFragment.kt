/*
 * Binds the shared BLE communication parameters screen, imported under an alias to avoid a name
 * clash, to its presenter without adding any behaviour.
 */
package ru.renbenia.configurator.ui.settings.view

import telvetor.auto.core_view_api.view.base.view.SettingsBleCommunicationParametersFragment as BleCommunicationParametersFragment
import telvetor.nucleus5.factory.RequiresPresenter
import app.ble.settings.BleCommunicationParametersPresenter

@RequiresPresenter(BleCommunicationParametersPresenter::class)
class SettingsBleCommunicationParametersFragment :
    BleCommunicationParametersFragment<BleCommunicationParametersPresenter>() {

}
