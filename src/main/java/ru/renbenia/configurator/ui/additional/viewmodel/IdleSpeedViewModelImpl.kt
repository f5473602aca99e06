/*
 * Holds an injected vehicle manager and BLE device manager; it declares no other members or
 * behaviour.
 */
package ru.renbenia.configurator.ui.additional.viewmodel

import androidx.lifecycle.ViewModel
import app.vehicle.manager.VehicleManager
import javax.inject.Inject
import telvetor.auto.core_communication_api.ble.DeviceManager

class IdleSpeedViewModelImpl @Inject constructor(
    val vehicleManager: VehicleManager,
    val bleDeviceManager: DeviceManager
) : ViewModel()
