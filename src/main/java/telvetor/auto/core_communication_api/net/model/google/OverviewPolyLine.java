/*
 * Wraps one points string, which Gson maps from the JSON key "points".
 */
package telvetor.auto.core_communication_api.net.model.google;

import com.google.gson.annotations.SerializedName;

public class OverviewPolyLine {

    @SerializedName("points")
    public String points;

    public String getPoints() {
        return points;
    }
}
