/*
 * Holds one firmware update progress report for a device address: its UpdateState, total and sent
 * counts, and an error code defaulting to zero.
 */
package telvetor.auto.core_communication_api.ble.model

class FwUpdateInfo(
    val address: String,
    val updateState: UpdateState,
    val total: Int,
    val sent: Int,
    val errorCode: Int = 0
) {

    enum class UpdateState {
        UPDATE_STATE_START, UPDATE_STATE_PERFORMED, UPDATE_STATE_END, UPDATE_STATE_ERROR, UPDATE_STATE_CANCELLED, UPDATE_STATE_APPLIED, UPDATE_STATE_APPLY_END
    }
}
