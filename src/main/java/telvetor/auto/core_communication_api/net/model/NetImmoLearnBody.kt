package telvetor.auto.core_communication_api.net.model

/**
 * Immobilizer learning request; all fields are non-null, so every value must be supplied before
 * serialization.
 */
data class NetImmoLearnBody (

    /**
     * device model
     */
    val model: String,

    /**
     * device serial number
     */
    val serial: String,

    val can: String,

    /**
     * car vin
     */
    val vin: String,

    val data: String,

    val l: String
)
