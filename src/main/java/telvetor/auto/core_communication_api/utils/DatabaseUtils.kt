/*
 * Reads cars, devices and the user from the default Realm instance. The serial lookup resolves a
 * serial to a car id through device records and then queries NetCar by that id. It copies the
 * found car with copyFromRealm inside use, so the result is detached from the instance that use
 * closes.
 */
package telvetor.auto.core_communication_api.utils

import io.realm.Realm
import telvetor.auto.core_communication_api.ble.model.BtDevice
import telvetor.auto.core_communication_api.net.model.NetCar
import telvetor.auto.core_communication_api.net.model.NetDevice
import telvetor.auto.core_communication_api.net.model.NetUser
import telvetor.auto.core_utils.data.RealmUtils

object DatabaseUtils {
    fun realmGetNetCar(vehicleId: Long): NetCar? {
        return RealmUtils.realmCopyObject<NetCar>(NetCar::class.java, "id", vehicleId)
    }

    /**
     * Returns null when no device record matches or when the matched id has no car. If a Bluetooth
     * device matches but no car has its id, the result is null and the network device table is not
     * tried.
     */
    fun realmGetNetCarFromSerialNumber(serial: Long): NetCar? {
        return Realm.getDefaultInstance().use { realm ->
            val btDevice = realm.where(BtDevice::class.java)
                .equalTo("serial", serial)
                .findFirst()
            // A matching Bluetooth device decides the car; the network device is only checked without one
            val netCar = if (btDevice != null) {
                realm.where(NetCar::class.java)
                    .equalTo("id", btDevice.id)
                    .findFirst()
            } else {
                realm.where(NetDevice::class.java)
                    .equalTo("serial", serial)
                    .findFirst()?.let { device ->
                        realm.where(NetCar::class.java)
                            .equalTo("id", device.id)
                            .findFirst()
                    }
            }
            // The copy must be made inside use, because a managed Realm object is no longer valid
            // once its instance is closed.
            netCar?.let { car ->
                realm.copyFromRealm(car)
            }
        }
    }

    fun realmGetNetDevice(vehicleId: Long): NetDevice? {
        return RealmUtils.realmCopyObject<NetDevice>(NetDevice::class.java, "id", vehicleId)
    }

    fun realmGetNetUser(): NetUser? {
        // Passes the first NetUser found, or null if none is stored, to realmCopyObject.
        return Realm.getDefaultInstance().use { realm ->
            RealmUtils.realmCopyObject(realm, realm.where(NetUser::class.java).findFirst())
        }
    }
}
