/*
 * Keeps a registry of BLE devices keyed by MAC address. It is filled on a background thread at
 * construction from stored BtDevice records, and later through accept. Subclasses turn each stored
 * record into a device via createDevice, and the manager registers itself as the interaction
 * listener of each device it adds. Every lookup goes through getBleDeviceCollection, so lookups
 * filter a copied snapshot of non-removed devices rather than the live map.
 */
package telvetor.auto.core_communication_api.ble

import android.content.Context

import com.polidea.rxandroidble2.RxBleClient

import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_communication_api.ble.model.TagProperties
import telvetor.auto.core_utils.data.RealmUtils

abstract class DeviceManager(context: Context, rxBleClient: RxBleClient) :
        BleDevice.DeviceInteractionListener {
    /**
     * Guarded by synchronizing on the map itself, and every read and write of it in this class
     * takes that lock.
     */
    private val devices: HashMap<String, BleDevice> = HashMap()

    init {
        // The loader holds the lock for its whole loop, including connection setup and connect
        // calls, so accept and every lookup that reaches the lock after it must wait until loading
        // ends.
        Thread {
            synchronized(devices) {
                val btDevices = RealmUtils.realmGetList(BtDevice::class.java)
                for (btDevice in btDevices) {
                    val macAddress = btDevice.macAddress
                    // Records with a null or blank MAC, or for which createDevice returns null,
                    // are skipped. A later record with the same MAC replaces the earlier map
                    // entry.
                    if (macAddress.isNullOrBlank()) continue
                    val bleDevice = createDevice(btDevice) ?: continue
                    devices[macAddress] = bleDevice
                    bleDevice.shouldConnect = btDevice.shouldConnect

                    bleDevice.setDeviceConnectedListener(this)
                    bleDevice.initConnection(context, rxBleClient)

                    var tagProperties = btDevice.tagProperties
                    // A record without stored properties gets a fresh TagProperties, so every
                    // loaded device receives a non-null value.
                    if (tagProperties == null) tagProperties = TagProperties()
                    bleDevice.tagProperties = tagProperties

                    bleDevice.gpsTransmit = btDevice.gpsTransmit
                    // type 7 is a remote control, which is not connected automatically
                    if (!bleDevice.isNewDevice &&
                        bleDevice.shouldConnect &&
                        bleDevice.type != 7
                    ) bleDevice.connect()
                }
            }
        }.start()
    }

    /**
     * A device without a MAC is ignored, and one whose MAC is already present replaces the stored
     * entry.
     */
    fun accept(bleDevice: BleDevice) {
        synchronized(devices) {
            val macAddress = bleDevice.macAddress
            if (macAddress != null) {
                devices[macAddress] = bleDevice
                bleDevice.setDeviceConnectedListener(this)
                updateBackgroundServiceRunning()
            }
        }
    }

    abstract fun createDevice(model: BtDevice): BleDevice?

    fun findFlashingDevice(): BleDevice? {
        return getBleDeviceCollection().find { it.isNowFlashing }
    }

    fun findNewDevice(): BleDevice? {
        return getBleDeviceCollection().find { it.isNewDevice }
    }

    fun getBleDeviceCollection(): Array<BleDevice> {
        var list: ArrayList<BleDevice>
        synchronized(devices) {
            list = ArrayList()
            for (bleDevice in devices.values) {
                if (!bleDevice.isRemoved) list.add(bleDevice)
            }
        }
        return list.toTypedArray()
    }

    fun getBlockBleDeviceByVehicleId(vehicleId: Long): BleDevice? {
        return getBleDeviceCollection().find {
            it.id == vehicleId && it.type != 7
        }
    }

    fun getDeviceByMacAddress(macAddress: String?): BleDevice? {
        return getBleDeviceCollection().find { it.macAddress == macAddress }
    }

    fun getDevicesByVehicleId(vehicleId: Long): List<BleDevice> {
        val bleDeviceCollection = getBleDeviceCollection()
        val list = ArrayList<BleDevice>()
        for (bleDevice in bleDeviceCollection) if (bleDevice.id == vehicleId) {
            list.add(bleDevice)
        }
        return list
    }

    /**
     * Prefers a connected device whose type is not 7, then a connected type-7 one, then whichever
     * exists with the non-type-7 device first. For example, if the non-type-7 device is
     * disconnected and the type-7 device is connected, this returns the type-7 device.
     */
    fun getPreferredDeviceByVehicleId(vehicleId: Long): BleDevice? {
        val blockPrior = getBlockBleDeviceByVehicleId(vehicleId)
        if (blockPrior != null && blockPrior.isConnected) return blockPrior
        val rcPrior = getRcBleDeviceByVehicleId(vehicleId)
        if (rcPrior != null && rcPrior.isConnected) return rcPrior
        return if (blockPrior == null) rcPrior else blockPrior
    }

    fun getRcBleDeviceByVehicleId(vehicleId: Long): BleDevice? {
        return getBleDeviceCollection().find {
            it.id == vehicleId && it.type == 7
        }
    }

    /**
     * Checks the shouldConnect flag rather than live connection state.
     */
    fun isActiveBlockBleDevicesFound(): Boolean {
        var activeBlockBleDevicesFound = false
        for (bleDevice in getBleDeviceCollection())
            if (bleDevice.shouldConnect && bleDevice.type != 7) {
                activeBlockBleDevicesFound = true
                break
            }
        return activeBlockBleDevicesFound
    }

    /**
     * True when another device of the same vehicle is connected. The device whose MAC equals
     * currentDeviceMacAddress is excluded, so if only that device is connected the result is
     * false.
     */
    override fun isConnectedDeviceExceptCurrentFound(
            vehicleId: Long,
            currentDeviceMacAddress: String?
    ): Boolean {
        var connectedDevice: BleDevice? = null
        for (bleDevice in getBleDeviceCollection()) {
            if (bleDevice.id == vehicleId && bleDevice.macAddress != currentDeviceMacAddress &&
                    bleDevice.isConnected) {
                connectedDevice = bleDevice
                break
            }
        }
        return connectedDevice != null
    }
}
