package telvetor.auto.core_communication_api.net.model.google;

/**
 * A point of a Directions reply (start and end of a step), in degrees.
 */
public class Location {

    /**
     * Latitude, then longitude, both in degrees, as the Directions reply gives them.
     */
    public double lat;
    public double lng;
}
