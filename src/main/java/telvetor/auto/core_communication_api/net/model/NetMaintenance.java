/*
 * Holds a maintenance entry deserialized by Gson: a car id, a date threshold, an odometer
 * threshold, a sent flag and a text.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class NetMaintenance {

    @SerializedName("car")
    private long carId;

    @SerializedName("dt_threshold")
    private Date dateThreshold;

    /**
     * Integer rather than int, so an absent odometer_threshold stays null instead of becoming 0.
     */
    @SerializedName("odometer_threshold")
    private Integer odometerThreshold;

    @SerializedName("is_sent")
    private boolean sent;

    private String text;

    public long getCarId() {
        return carId;
    }

    public Date getDateThreshold() {
        return dateThreshold;
    }

    public Integer getOdometerThreshold() {
        return odometerThreshold;
    }

    public String getText() {
        return text;
    }

    public boolean isSent() {
        return sent;
    }

}
