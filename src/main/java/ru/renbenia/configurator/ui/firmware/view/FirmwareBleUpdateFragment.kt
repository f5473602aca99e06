/*
 * Firmware update screen over BLE with CAN flashing always enabled. flashCan finds the current
 * vehicle's block system type and the CAN firmware text, then opens the CAN list. The CAN chosen
 * there comes back as the "can_data" fragment result and goes to updateCan.
 */
package ru.renbenia.configurator.ui.firmware.view

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import app.firmware.presenter.FirmwareBleUpdatePresenter

import telvetor.auto.core_communication_api.utils.DeviceUtils
import telvetor.auto.core_view_api.view.base.view.FirmwareBleUpdateBaseFragment
import telvetor.nucleus5.factory.RequiresPresenter

import ru.renbenia.configurator.model.Can

@RequiresPresenter(FirmwareBleUpdatePresenter::class)
class FirmwareBleUpdateFragment : FirmwareBleUpdateBaseFragment<FirmwareBleUpdatePresenter>() {

    val flashAllowed = true

    override fun flashCan() {
        // If no BLE block is found for the current vehicle, systemType falls back to an empty
        // string.
        val systemType = presenter.bleDeviceManager.getBlockBleDeviceByVehicleId(
            presenter.vehicleManager.currentVehicleId()
        )?.run {
            DeviceUtils.getNetSystemType(type.toByte())
        } ?: ""
        // Firmware text info without NUL padding, empty when no info is available
        val defaultFw = String(fwCanInfo?.textInfo ?: ByteArray(0), Charsets.UTF_8).replace(
            "\u0000",
            ""
        )
        findNavController().navigate(
            ActionDeviceFirmwareFragmentToCanListFragment(
                systemType,
                defaultFw
            )
        )
    }

    override val isCanFlash: Boolean get() = flashAllowed

    // Запрос прошивки CAN
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener("can_data") { _, bundle ->
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable("item", Can::class.java)
            else bundle.getParcelable("item") as? Can
            data?.run {
                updateCan(title, file)
            }
        }
    }
}
