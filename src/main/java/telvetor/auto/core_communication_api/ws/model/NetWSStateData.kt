/*
 * Holds one vehicle state snapshot that Gson reads from JSON. Each @SerializedName names the
 * snake_case key that fills a property, and unannotated properties are matched by their own names.
 * The nested EngineBean, Fuel and Battery classes group engine, fuel and battery readings, and
 * each has its own value equality. The outer equals and hashCode cover the same set of properties,
 * with isPreHeaterOn as the only derived reading among them, so two snapshots compare equal only
 * when every listed reading matches.
 */
package telvetor.auto.core_communication_api.ws.model

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Objects

class NetWSStateData {
    /**
     * Unannotated, so Gson fills it from a key literally named isOnline; the "is_online" key goes
     * to isNetworkConnected further down instead.
     */
    var isOnline = false
    /**
     * Defaults to true, unlike the other flags, so a message that omits this key reads as
     * synchronized.
     */
    @SerializedName("is_settings_synchronized")
    var isSettingsSynchronized = true
    @SerializedName("is_in_evacuation")
    var isInEvacuation = false
    @SerializedName("is_brake_pressed")
    var isBrakePressed = false
    /**
     * Like lat, lng, odometer, state, fines, fuel and speed, this has no annotation, so its JSON
     * key must match the property name exactly.
     */
    var course = 0
    @SerializedName("is_rr_door_open")
    var isRearRightDoorOpen = false
    @SerializedName("is_hood_open")
    var isHoodOpen = false
    @SerializedName("is_rl_door_open")
    var isRearLeftDoorOpen = false
    /**
     * The sense is reversed compared with the other door flags: true means this door is closed, so
     * the default false means not closed.
     */
    @SerializedName("is_driver_door_closed")
    var isDriverDoorClosed = false
    @SerializedName("is_trunk_open")
    var isTrunkOpen = false
    @SerializedName("is_lights_on")
    var isLightsOn = false
    @SerializedName("gsm_rssi")
    var gsmRssi = 0
    @SerializedName("cabin_temperature")
    var cabinTemperature: Int? = null
    @SerializedName("is_fl_door_open")
    var isFrontLeftDoorOpen = false
    /**
     * Gson writes and reads the backing field directly, so the OR in the getter is seen only
     * through the property, and equals and hashCode use it. Example: with the field false and
     * engine.stateId 11 this reads true; with engine null the safe call yields null, which is not
     * 11, so the raw field is returned.
     */
    @SerializedName("is_pre_heater_on")
    var isPreHeaterOn = false
        // also reported as on while the engine is in the staff pre-heater state
        get() = field || engine?.stateId == EngineBean.ENGINE_STATE_ID_STAFF_PRE_HEATER
    @SerializedName("is_ignition_on")
    var isIgnitionOn = false
    @SerializedName("is_in_route")
            var isInRoute = false
    @SerializedName("is_r_turn_signal")
    var isRightTurnSignal = false
    /**
     * Null when the message carries no coordinate, which is distinct from 0.0 in equals.
     */
    var lat: Double? = null
    var lng: Double? = null
    var odometer: Float? = null
    var state: State? = null
    var fines: Float? = null
    /**
     * Nothing in the class assigns this and its setter is private, so its value only comes from
     * the field being filled during deserialization.
     */
    @SerializedName("is_online")
    var isNetworkConnected = false
        private set
    /**
     * Starts as an EngineBean with stateId 0 and remoteStartTime -1, but it is nullable, so
     * readers such as the isPreHeaterOn getter use a safe call.
     */
    var engine: EngineBean? = EngineBean()
    @SerializedName("satellites_number")
    var satellitesNumber = 0
    @SerializedName("data_lag")
    var dataLag: Long = 0
    var fuel = Fuel()
    @SerializedName("is_fr_door_open")
    var isFrontRightDoorOpen = false
    /**
     * Despite the battery_voltage key, this is an object, so Gson expects an object with value and
     * percent under that key rather than a bare number.
     */
    @SerializedName("battery_voltage")
    var battery = Battery()
    @SerializedName("is_l_turn_signal")
    var isLeftTurnSignal = false

    @SerializedName("is_mark_near")
    var isMarkNear: Boolean = false

    @SerializedName("is_mark_immobilizer")
    var isMarkImmobilizer: Boolean = false

    /**
     * Nullable, so a missing key stays null and differs from an explicit false in equals.
     */
    @SerializedName("is_locked")
    var locked: Boolean? = null
    @SerializedName("coolant_temperature")
    var coolantTemperature: Int? = null
    @SerializedName("coord_src")
    var coordSrc: CoordSrc? = null
        private set
    @SerializedName("sim_balance")
    var simBalance: Float? = null
    @SerializedName("sim_balance_updated")
    var simBalanceUpdated: Date? = null
    @SerializedName("sim_currency")
    var simCurrency: String? = null
    /**
     * When the key is absent, this keeps the time of construction, and equals compares it. Two
     * such instances built in different milliseconds are therefore unequal even if every other
     * reading matches.
     */
    @SerializedName("last_connected")
    var lastConnected: Date = Date()
    var speed: Int? = null

    /**
     * Compares every outer property and delegates to the nested classes' equals for engine, fuel
     * and battery. Because isPreHeaterOn goes through its getter, raw values of false and true
     * compare equal when both engines are in state 11.
     */
    override fun equals(o: Any?): Boolean {

        if (this === o) {
            return true
        }

        if (o !is NetWSStateData) {
            return false
        }

        return isOnline == o.isOnline &&
            isNetworkConnected == o.isNetworkConnected &&
            isSettingsSynchronized == o.isSettingsSynchronized &&
            isInEvacuation == o.isInEvacuation &&
            isBrakePressed == o.isBrakePressed &&
                course == o.course &&
            isRearRightDoorOpen == o.isRearRightDoorOpen &&
            isHoodOpen == o.isHoodOpen &&
            isRearLeftDoorOpen == o.isRearLeftDoorOpen &&
            isDriverDoorClosed == o.isDriverDoorClosed &&
            isTrunkOpen == o.isTrunkOpen &&
            isLightsOn == o.isLightsOn &&
            gsmRssi == o.gsmRssi &&
            isFrontLeftDoorOpen == o.isFrontLeftDoorOpen &&
            isPreHeaterOn == o.isPreHeaterOn &&
            isIgnitionOn == o.isIgnitionOn &&
                isInRoute == o.isInRoute &&
                isRightTurnSignal == o.isRightTurnSignal &&
            satellitesNumber == o.satellitesNumber &&
            dataLag == o.dataLag &&
            isFrontRightDoorOpen == o.isFrontRightDoorOpen &&
                isLeftTurnSignal == o.isLeftTurnSignal &&
                isMarkNear == o.isMarkNear &&
                isMarkImmobilizer == o.isMarkImmobilizer &&
                simBalance == o.simBalance &&
                simBalanceUpdated == o.simBalanceUpdated &&
                simCurrency == o.simCurrency &&
                lastConnected == o.lastConnected &&
                speed == o.speed &&
                engine == o.engine && cabinTemperature == o.cabinTemperature &&
            lat == o.lat &&
                lng == o.lng &&
            odometer == o.odometer &&
            state == o.state && fines == o.fines && fuel == o.fuel && battery == o.battery &&
                coolantTemperature == o.coolantTemperature &&
                locked == o.locked &&
            coordSrc == o.coordSrc
    }

    /**
     * Hashes the same 41 properties that equals compares, in a different order, which does not
     * affect consistency. A property added to only one of the two would let equal instances hash
     * differently.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            isOnline,
            isNetworkConnected,
            isSettingsSynchronized,
            isInEvacuation,
            isBrakePressed,
            simBalance,
            simBalanceUpdated,
            simCurrency,
            course,
            isRearRightDoorOpen,
            lastConnected,
            speed,
            isHoodOpen,
            engine,
            isRearLeftDoorOpen,
            isDriverDoorClosed,
            isTrunkOpen,
            isLightsOn,
            gsmRssi,
            cabinTemperature,
            isFrontLeftDoorOpen,
            isPreHeaterOn,
            lat,
            lng,
            odometer,
            isIgnitionOn,
            isInRoute,
            state,
            isRightTurnSignal,
            fines,
            satellitesNumber,
            dataLag,
            fuel,
            isFrontRightDoorOpen,
            isLeftTurnSignal,
            battery,
            isMarkNear,
            isMarkImmobilizer,
            coolantTemperature,
            locked,
            coordSrc
        )
    }

    /**
     * Engine readings within a state. stateId is compared against the ENGINE_STATE_ID_ constants
     * below and defaults to 0, which is ENGINE_STATE_ID_NORSTART.
     */
    class EngineBean {
        @SerializedName("remote_start_time")
        var remoteStartTime = RSTART_TIME_UNKNOWN
        @SerializedName("state_id")
        var stateId = 0
        var temperature: Int? = null
        @SerializedName("is_running")
        var isRunning = false
        /**
         * Left out of both equals and hashCode, so engines that differ only in rpm are equal and
         * do not make the outer states unequal.
         */
        var rpm: Int? = null

        /**
         * Compared through EngineRunReason equals, which matches on id and value together.
         */
        var reason: EngineRunReason? = null


        override fun equals(o: Any?): Boolean {

            if (this === o) {
                return true
            }

            if (o !is EngineBean) {
                return false
            }

            return remoteStartTime == o.remoteStartTime &&
                stateId == o.stateId &&
                isRunning == o.isRunning &&
                temperature == o.temperature &&
                reason == o.reason
        }

        override fun hashCode(): Int {
            return Objects.hash(remoteStartTime, stateId, temperature, isRunning, reason)
        }

        class EngineRunReason {
            var id: Long = 0
            var value: String? = null

            override fun equals(o: Any?): Boolean {

                if (this === o) {
                    return true
                }

                if (o !is EngineRunReason) {
                    return false
                }

                return id == o.id && value == o.value
            }

            override fun hashCode(): Int {
                return Objects.hash(id, value)
            }
        }

        companion object {
            /**
             * Kept in remoteStartTime when the message has no remote_start_time key.
             */
            const val RSTART_TIME_UNKNOWN = -1

            //engine state id's
            const val ENGINE_STATE_ID_NORSTART = 0
            const val ENGINE_STATE_ID_DISABLED = 1
            const val ENGINE_STATE_ID_DENIED = 2
            const val ENGINE_STATE_ID_NOTALLOWED = 3
            const val ENGINE_STATE_ID_RUNBYUSER = 4
            const val ENGINE_STATE_ID_NORESERV = 5
            const val ENGINE_STATE_ID_TURBO = 6
            const val ENGINE_STATE_ID_SUPPORT = 7
            const val ENGINE_STATE_ID_RSTART = 8

            const val ENGINE_STATE_ID_PITSTOP = 9
            const val ENGINE_STATE_ID_READY = 10
            /**
             * The only state id this class reads itself, in the isPreHeaterOn getter.
             */
            const val ENGINE_STATE_ID_STAFF_PRE_HEATER = 11
            const val ENGINE_STATE_ID_STAFF_RSTART = 12
        }
    }

    /**
     * The no-argument constructor gives Gson an instance with null type and value to fill, and the
     * two-argument one builds a reading directly.
     */
    class Fuel {
        constructor()

        constructor(type: FuelType?, value: Int?) {
            this.type = type
            this.value = value
        }

        var type: FuelType? = null
        var value: Int? = null

        override fun equals(o: Any?): Boolean {

            if (this === o) {
                return true
            }

            if (o !is Fuel) {
                return false
            }

            return type == o.type && value == o.value
        }

        override fun hashCode(): Int {
            return Objects.hash(type, value)
        }

        /**
         * Gson reads and writes these as the strings "0" and "1", not as the constant names.
         */
        enum class FuelType {
            @SerializedName("0")
            FUEL_TYPE_LITTER,
            @SerializedName("1")
            FUEL_TYPE_PERCENT
        }
    }

    /**
     * Both parts are nullable and compared together, so a changed percent with the same voltage
     * still makes two states unequal.
     */
    class Battery {
        var value: Float? = null
        var percent: Int? = null

        override fun equals(o: Any?): Boolean {

            if (this === o) {
                return true
            }

            if (o !is Battery) {
                return false
            }

            return value == o.value && percent == o.percent
        }

        override fun hashCode(): Int {
            return Objects.hash(value, percent)
        }
    }
}
