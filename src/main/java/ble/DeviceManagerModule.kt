package ble

import dagger.Module

/**
 * Module of the application's BLE device manager.
 */
@Module
class DeviceManagerModule
