/*
 * Carries one command update: the command name and a state string, whose known values are the
 * START to FAIL constants below. It also has an optional hash, per-core progress entries and a
 * Data payload holding settings and OBD error codes.
 */
package telvetor.auto.core_communication_api.ws.model

import com.google.gson.annotations.SerializedName

class NetWsCmdData(
    val cmd: String,
    val state: String) {
    var hash: Long? = null
    var cores: List<NetWsCmdDataCores>? = null
        private set

    class Data {
        /**
         * Typed as Any, so Gson fills it with its generic maps, lists and primitives rather than
         * with a specific model.
         */
        var settings: Any? = null
        @SerializedName("obd_error_codes")
        var obdErrorCodes: List<String>? = null

        constructor()

        constructor(settings: Any?, obdErrorCodes: List<String>?) {
            this.settings = settings
            this.obdErrorCodes = obdErrorCodes
        }
    }

    var data: Data? = null

    companion object {
        const val CMD_STATE_START = "START"
        const val CMD_STATE_INPROCESS = "INPROCESS"
        const val CMD_STATE_SUCCESS = "SUCCESS"
        const val CMD_STATE_TIMEOUT = "TIMEOUT"
        const val CMD_STATE_FAIL = "FAIL"
    }
}
