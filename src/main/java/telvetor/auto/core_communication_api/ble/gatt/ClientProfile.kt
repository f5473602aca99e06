/*
 * Four fixed UUIDs that share one base value, each exposed with @JvmField so Java callers read
 * them as plain static fields instead of through getters.
 */
package telvetor.auto.core_communication_api.ble.gatt

import java.util.UUID

import kotlin.jvm.JvmField

object ClientProfile {
    @JvmField
    val UUID_SERVICE_RX: UUID = UUID.fromString("ACEB0301-8BB0-4AC3-9B55-05D7052A89C5")
    @JvmField
    val UUID_SERVICE_TX: UUID = UUID.fromString("ACEB0302-8BB0-4AC3-9B55-05D7052A89C5")

    @JvmField
    val UUID_DEVICE_FUTURES: UUID = UUID.fromString("ACEB0303-8BB0-4AC3-9B55-05D7052A89C5")
    @JvmField
    val UUID_DEVICE_STATE = UUID.fromString("ACEB0304-8BB0-4AC3-9B55-05D7052A89C5")
}
