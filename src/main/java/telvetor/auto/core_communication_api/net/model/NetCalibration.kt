package telvetor.auto.core_communication_api.net.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson-mapped calibration state; missing JSON fields leave the defaults below (null dates, false,
 * 0), so 0 cannot be told apart from an absent value.
 */
class NetCalibration {

    /**
     * last filling datetime
     */
    @SerializedName("last_filling_dt")
    var lastFillingDt: Date? = null

    /**
     * previous filling datetime
     */
    @SerializedName("prev_filling_dt")
    var prevFillingDt: Date? = null

    /**
     * is calibration info available
     */
    @SerializedName("is_calibration_available")
    var isCalibrationAvailable: Boolean = false

    /**
     * filling status
     */
    @SerializedName("filling_state")
    var fillingState: Int = 0

    /**
     * calibration info
     */
    @SerializedName("calibration_info")
    var calibrationInfo: Int = 0

    /**
     * filling state description
     */
    var description: String? = null
}
