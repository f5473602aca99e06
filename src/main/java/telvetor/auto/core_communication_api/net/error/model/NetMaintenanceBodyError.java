/*
 * Gson target for string arrays under maintenance keys; the two threshold fields read snake_case
 * JSON keys through their annotations.
 */
package telvetor.auto.core_communication_api.net.error.model;

import com.google.gson.annotations.SerializedName;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetMaintenanceBodyError extends BaseError {
    public String[] text;
    @SerializedName("odometer_threshold")
    public String[] odometerThreshold;
    /**
     * dt_threshold is mapped as written; the prefix is kept unexpanded.
     */
    @SerializedName("dt_threshold")
    public String[] dtThreshold;
}
