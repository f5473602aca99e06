/*
 * Builds the list of commands that the vehicle's BLE block offers in its menu and publishes that
 * list as LiveData. A chain started at construction resolves the device for each vehicle id and
 * derives its network model from the type byte. It then turns each available menu command name
 * into a CommandItem. The list is set on the main thread, and the chain is disposed in onCleared.
 * Instances come from the assisted Factory2.
 */
package ru.renbenia.configurator.ui.additional.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.vehicle.manager.VehicleManager
import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.utils.CommandUtils
import telvetor.auto.core_communication_api.utils.DeviceUtils
import ui.command.CommandResources

class ExecuteCommandListModelImpl @AssistedInject constructor(
    private val vehicleManager: VehicleManager,
    private val bleDeviceManager: DeviceManager,
    @Assisted savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val commandItems: MutableLiveData<List<ExecuteCommandListModel.CommandItem>> =
        MutableLiveData()
    val commandItemsData: LiveData<List<ExecuteCommandListModel.CommandItem>> = commandItems

    /**
     * The subscription starts during property initialization. Each vehicle id emission replaces
     * the whole published list.
     */
    private val commandSubscription = vehicleManager.vehicle
        .map { vehicleId: Long ->
            val resultList = ArrayList<ExecuteCommandListModel.CommandItem>()
            val bleDevice = bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleId)
            // With no device for the id, resultList stays empty and an empty list is still
            // published.
            if(bleDevice != null) {
                // toByte keeps only the low 8 bits of the device type before getNetModel sees it.
                val netModel = DeviceUtils.getNetModel(bleDevice.type.toByte())
                // Items are appended in the order getAvailableMenuCommands returns the names.
                CommandUtils.getAvailableMenuCommands(netModel).mapNotNullTo(resultList) {
                    // start_dvr is the only name sent as command 0x25 with parameter 0x00. Every
                    // other name becomes command 0xA1 with the parameter id from
                    // CommandUtils.getBleParamId, for example a name X gives CommandItem(0xA1,
                    // getBleParamId(X), …).
                    val result = if (it == "start_dvr") {
                        ExecuteCommandListModel.CommandItem(
                            commandId = 0x25,
                            paramId = 0x00,
                            iconId = CommandResources.getCommandIconRes(netModel, it),
                            titleId = CommandResources.getCommandTitleRes(netModel, it)
                        )
                    } else {
                        ExecuteCommandListModel.CommandItem(
                            commandId = 0xA1,
                            paramId = CommandUtils.getBleParamId(it),
                            iconId = CommandResources.getCommandIconRes(netModel, it),
                            titleId = CommandResources.getCommandTitleRes(netModel, it)
                        )
                    }
                    if (result.commandId == 0) {
                        null
                    } else {
                        result
                    }
                }
            }
            resultList
        }.subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            // observeOn puts this callback on the main thread, so assigning value directly is
            // allowed.
            commandItems.value = it
        }

    override fun onCleared() {
        super.onCleared()
        commandSubscription.dispose()
    }

    /**
     * Dagger generates this factory. Callers pass only the SavedStateHandle, and the vehicle and
     * device managers are injected.
     */
    @AssistedFactory
    interface Factory2 {
        fun create(savedStateHandle: SavedStateHandle): ExecuteCommandListModelImpl
    }
}
