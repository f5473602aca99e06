/*
 * BLE parameters screen that reuses the base fragment but locks the PIN code editor once the view
 * is built, so the other settings stay editable while the PIN cannot be changed.
 */
package ru.renbenia.configurator.ui.settings.view

import android.os.Bundle
import android.view.View
import telvetor.auto.core_view_api.view.base.view.SettingsBleEditor
import telvetor.auto.core_view_api.view.base.view.SettingsBleParamsBaseFragment
import telvetor.nucleus5.factory.RequiresPresenter
import ru.renbenia.configurator.R
import app.ble.settings.BleParamsPresenter

@RequiresPresenter(BleParamsPresenter::class)
class SettingsBleParamsFragment :
    SettingsBleParamsBaseFragment<BleParamsPresenter>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Locking happens after super, when the base layout exists, and the layout must contain
        // sbePinCode because the lookup result is used without a null check.
        super.onViewCreated(view, savedInstanceState)

        //disable pin code change
        view.findViewById<SettingsBleEditor>(R.id.sbePinCode).setEditable(false)
    }
}
