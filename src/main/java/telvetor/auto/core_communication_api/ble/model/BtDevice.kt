/*
 * A Realm-persisted device record, stored under the Realm class name BleDevice and keyed by
 * macAddress. The no-arg constructor gives defaults with shouldConnect true. The full constructor
 * first delegates to it and then overwrites every field from its arguments.
 */
package telvetor.auto.core_communication_api.ble.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass(name = "BleDevice")
open class BtDevice() : RealmObject() {
    @PrimaryKey
    var macAddress: String? = null
    var type = 0
    var id: Long = 0
    var serial: Long = 0
    var shouldConnect = false
    var tagProperties: TagProperties? = null
    /**
     * These two fields are private with no accessors in this class, so Kotlin code outside it can
     * set them only through the full constructor.
     */
    private var userRegistrationId: String? = null
    private var registeredOnServer = false
    var gpsTransmit = false

    /**
     * This runs after the property initializers, so shouldConnect ends up true despite its false
     * initializer.
     */
    init {
        shouldConnect = true
    }

    constructor(
        macAddress: String?,
        type: Int,
        id: Long,
        serial: Long,
        shouldConnect: Boolean,
        tagProperties: TagProperties?,
        userRegistrationId: String?,
        registeredOnServer: Boolean,
        gpsTransmit: Boolean
    ) : this() {
        this.macAddress = macAddress
        this.type = type
        this.id = id
        this.serial = serial
        this.shouldConnect = shouldConnect
        this.tagProperties = tagProperties
        this.userRegistrationId = userRegistrationId
        this.registeredOnServer = registeredOnServer
        this.gpsTransmit = gpsTransmit
    }
}
