/*
 * Declares the contract for a link to one BLE device: commands, settings reads and writes,
 * firmware transfer, location upload, reset, connect and disconnect, plus onCreate and onDestroy
 * hooks. Callers observe it through add/remove registration for connection-state and
 * firmware-update events, and through a single settable car-state listener that receives raw byte
 * payloads. The companion holds the numeric command codes and command parameters shared by
 * implementations and callers, and turns device error codes into localized text.
 */
package telvetor.auto.core_communication_api.ble.connection

import android.content.Context

import telvetor.auto.core_communication_api.R
import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo
import telvetor.auto.core_communication_api.ble.model.Setting
import telvetor.auto.core_communication_api.ble.model.TagProperties

interface Connection {
    val connectionState: BleConnectionState
    fun requestSettingDescription(settingId: Int)
    fun executeTimeUpdate()
    fun executeSettingsRequest(list: ShortArray?): Int
    fun executeWriteSettings(settings: Array<Setting>?)
    fun connect(reconnect: Boolean)
    fun disconnect()
    val isConnected: Boolean
    val isNowFlashing: Boolean
    fun transferFirmwareToDevice(data: ByteArray, chunkSize: Int)
    fun abortTransferFirmwareToDevice()

    fun updateProgressNotification(fwUpdateInfo: FwUpdateInfo?)
    fun executeDeviceReset()
    fun clearCommandQueue()
    fun executeSmsRequest(id: Long, type: Int)
    /**
     * Kotlin lets only this interface declaration carry the default, so a call with just a command
     * id sends param 0 whatever the implementation.
     */
    fun executeCommand(commandId: Int, param: Int = 0)

    /**
     * Only one car-state listener is held at a time, unlike the add/remove pairs used for
     * connection-state and firmware events.
     */
    var carStateListener: CarStateListener?

    var tagProperties: TagProperties
    fun sendLocation(
            latitude: Double,
            longitude: Double,
            speed: Long,
            bearing: Float,
            altitude: Float,
            accuracy: Float
    )

    val isNeedDeviceReset: Boolean

    fun onCreate()
    fun onDestroy()

    fun addConnectionStateListener(eventListener: ConnectionStateListener)
    fun removeConnectionStateListener(eventListener: ConnectionStateListener)
    fun addFwUpdateListener(fwUpdateListener: FwUpdateListener)
    fun removeFwUpdateListener(fwUpdateListener: FwUpdateListener)

    interface ConnectionStateListener {
        fun onConnectionStateChanged(connectionState: BleConnectionState)
    }

    interface FwUpdateListener {
        fun onFwUpdate(fwUpdateInfo: FwUpdateInfo)
    }

    interface CarStateListener {
        fun onCarStateReceived(data: ByteArray)
        fun onLogRecordsReceived(data: ByteArray)
        fun onLogRecordReceived(data: ByteArray)
        fun onCanDataReceived(data: ByteArray)
        fun onModemStatusReceived(data: ByteArray)
        fun onPeersRSSIReceived(data: ByteArray)
    }

    interface CommandStateListener {
        fun onConnectionStartSend(data: ByteArray)
        fun onDataReceived(code: Int, commandId: Int, subCommand: Int, data: ByteArray)
        fun onDataClear()
    }

    enum class BleConnectionState {
        CONNECTED, CONNECTING, DISCONNECTING, DISCONNECTED
    }

    companion object {
        /**
         * Some command codes are the character code of a printable character, e.g. '%' gives 0x25
         * and '@' gives 0x40. Others are written directly in hex.
         */
        const val COMMAND_GET_IMMO_LEARN = 'a'.toInt() //0x61
        const val COMMAND_CLR_IMMO_LEARN = 'b'.toInt() //0x62
        const val COMMAND_START_DVR = '%'.toInt()
        const val COMMAND_READ_INPUTS = '1'.toInt()
        /**
         * PARAM_ values are written partly in decimal and partly in hex. For example, PARAM_TRUNK
         * 0x0A is 10, between PARAM_VIN_CODE_READ 9 and PARAM_AUX1_OFF 11. No two PARAM_ values
         * share a value.
         */
        const val PARAM_PANIC = 1
        const val PARAM_DISARM = 3
        const val PARAM_DISARM_QUIET = 4
        const val PARAM_ARM = 5
        const val PARAM_ARM_QUIET = 6
        const val PARAM_TRUNK = 0x0A
        const val PARAM_VIN_CODE_READ = 0x09
        const val PARAM_AUX1_OFF = 0x0B
        const val PARAM_AUX1_ON = 0x0C
        const val PARAM_AUX2_OFF = 0x0D
        const val PARAM_AUX2_ON = 0x0E
        const val PARAM_AUX3_OFF = 0x0F
        const val PARAM_AUX3_ON = 0x10
        const val PARAM_STOP = 27
        const val PARAM_START = 28
        const val PARAM_PIT_STOP = 29
        const val PARAM_LOCK_DOORS = 25
        const val PARAM_UNLOCK_DOORS = 26
        const val PARAM_IM_HERE = 35
        const val PARAM_IGN_SUPPORT_ON = 7
        const val PARAM_PANIC_STOP = 23
        const val PARAM_ALARM_STOP = 24
        const val PARAM_SERVICE_OFF = 21
        const val PARAM_SERVICE_ON = 22
        const val PARAM_CANCEL_PAIRING_MODE = 32
        const val PARAM_PRE_HEATER_OFF = 30
        const val PARAM_PRE_HEATER_ON = 31
        const val COMMAND_READ_OUTPUTS = '@'.toInt() //0x40
        const val COMMAND_VIN_CODE_READ = 'A'.toInt()
        const val COMMAND_RADIO_PAIR = '7'.toInt()
        const val COMMAND_OBD2_TEMPORARY_ERRORS_READ = 'C'.toInt()
        const val COMMAND_GSM_MODEM_STATUS = 'F'.toInt()
        /**
         * Has the same value 32 as PARAM_CANCEL_PAIRING_MODE, and is a plain number rather than a
         * character code.
         */
        const val COMMAND_CANCEL_PAIRING_MODE = 32 //0x20
        const val COMMAND_FLASH_MODE = 0x55
        const val PARAM_FLASH_MODE_DEVICE_RESET = 0x06
        /**
         * Shares 0xBC with COMMAND_TIME_SYNC, so code that branches on a received command id
         * cannot tell the two apart.
         */
        const val COMMAND_TIME_UPDATE = 0xBC
        const val COMMAND_OBD2_ERRORS_CLEAR = 0xB7
        /**
         * The uppercase 0X prefix is valid Kotlin hex, the same as 0x.
         */
        const val COMMAND_SETTINGS_READ = 0XC1
        const val COMMAND_SETTINGS_WRITE = 0XC2
        const val COMMAND_DEVICE_EXECUTE = 0XA1
        const val COMMAND_SEND_LOCATION = 0XC5
        const val COMMAND_GET_STATE = 0xB0
        const val COMMAND_GET_BOOT_INFO = 0xB1
        const val COMMAND_GET_CORE_INFO = 0xB2
        const val COMMAND_GET_CAN_INFO = 0xB3
        const val COMMAND_GET_BLE_INFO = 0xBF
        const val COMMAND_USER_REG_KEY = 0xC0
        const val COMMAND_DFU_MODE = 0xBD
        const val COMMAND_ERASE_USER_SETTINGS = 0x84
        const val COMMAND_SETTING_DESCRIPTION = 0x86
        const val COMMAND_DEBUG_INFO = 0xDB
        const val COMMAND_CAR_COMMAND = 0x90
        const val COMMAND_LOG_RECORDS = 0xA0
        const val COMMAND_TIME_SYNC = 0XBC
        const val COMMAND_SMS_RECORDS_READ = 0XC3
        const val COMMAND_SIM_BALANCE_UPDATE = 0xC4
        /**
         * 0xFF is not among the codes getErrorText maps to a specific message, so it gets the
         * generic formatted text.
         */
        const val RESPONSE_STATE_COMMAND_NOT_SUPPORTED = 0XFF
        /**
         * Codes 0x01 to 0x05 get fixed messages. Any other value, including 0, is passed as the
         * argument of the generic format string, so 0x07 passes 7.
         */
        fun getErrorText(context: Context, error: Int): String {
            return when (error) {
                0x01 -> context.getString(R.string.ble_cmd_error_not_supported)
                0x02 -> context.getString(R.string.ble_cmd_error_exceeded_packet_size)
                0x03 -> context.getString(R.string.ble_cmd_error_incorrect_format)
                0x04 -> context.getString(R.string.ble_cmd_error)
                0x05 -> context.getString(R.string.ble_cmd_error_response_timed_out)
                else -> context.getString(R.string.ble_cmd_error_specific, error)
            }
        }
    }
}
