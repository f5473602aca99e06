/*
 * Shows the shared autostart parameters screen with its presenter, but hides the connections block
 * once the base view is built, so only the parameters part stays visible.
 */
package ru.renbenia.configurator.ui.settings.view

import android.os.Bundle
import android.view.View
import telvetor.auto.core_view_api.view.base.view.BleAutostartParametersFragment
import telvetor.nucleus5.factory.RequiresPresenter
import ru.renbenia.configurator.R
import app.ble.settings.BleAutostartParametersPresenter

@RequiresPresenter(BleAutostartParametersPresenter::class)
class SettingsBleAutostartParametersFragment : BleAutostartParametersFragment<BleAutostartParametersPresenter>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after super so the base layout exists, and that layout must contain this id
        // because the result is used without a null check.
        view.findViewById<View>(R.id.llAutostartConnections).visibility = View.GONE
    }
}
