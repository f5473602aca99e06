/*
 * Describes one step with distance, duration, start and end locations and a polyline; only the
 * locations and polyline have getters.
 */
package telvetor.auto.core_communication_api.net.model.google;

public class Steps {

    private Distance distance;
    private Duration duration;
    /**
     * Snake_case names are kept as they stand and are matched by the getter names.
     */
    private Location end_location;
    private Location start_location;
    private OverviewPolyLine polyline;

    public Location getEnd_location() {
        return end_location;
    }

    public OverviewPolyLine getPolyline() {
        return polyline;
    }

    public Location getStart_location() {
        return start_location;
    }

}
