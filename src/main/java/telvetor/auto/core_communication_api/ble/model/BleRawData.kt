/*
 * Carries one raw BLE response together with its device address, request id, command id and
 * status. equals and hashCode are overridden so that responseRaw is compared by content rather
 * than by array identity, which the generated data-class versions would use.
 */
package telvetor.auto.core_communication_api.ble.model

data class BleRawData(
    val macAddress: String?,
    val requestId: Int,
    val commandId: Int,
    val status: Int,
    val responseRaw: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BleRawData

        if (macAddress != other.macAddress) return false
        if (requestId != other.requestId) return false
        if (commandId != other.commandId) return false
        if (status != other.status) return false
        if (!responseRaw.contentEquals(other.responseRaw)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null macAddress hashes as 0, so it stays consistent with equals treating two nulls as
        // equal.
        var result = macAddress?.hashCode() ?: 0
        result = 31 * result + requestId
        result = 31 * result + commandId
        result = 31 * result + status
        result = 31 * result + responseRaw.contentHashCode()
        return result
    }
}
