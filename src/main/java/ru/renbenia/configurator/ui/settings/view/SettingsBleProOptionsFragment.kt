/*
 * BLE pro options screen built on the shared base fragment with its presenter, which removes the
 * GPS receive row from the finished view.
 */
package ru.renbenia.configurator.ui.settings.view

import android.os.Bundle
import android.view.View
import telvetor.auto.core_view_api.view.base.view.SettingsBleProOptionsBaseFragment
import telvetor.nucleus5.factory.RequiresPresenter
import ru.renbenia.configurator.R
import app.ble.settings.BleProOptionsPresenter

@RequiresPresenter(BleProOptionsPresenter::class)
class SettingsBleProOptionsFragment : SettingsBleProOptionsBaseFragment<BleProOptionsPresenter>() {
    /**
     * The safe call makes hiding a no-op when the layout has no llGpsReceive row. The other
     * screens here instead require their row to be present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //hide GPS receive option
        view.findViewById<View>(R.id.llGpsReceive)?.visibility = View.GONE
    }
}
