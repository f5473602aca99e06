package telvetor.auto.core_communication_api.net.model.google;

import java.util.List;

/**
 * A Directions reply: routes, each with its legs of steps and its overview line.
 */
public class DirectionResults {

    public List<Route> routes;

    public static class Route {
        public List<Leg> legs;
        public OverviewPolyLine overview_polyline;
    }

    public static class Leg {
        public List<Steps> steps;
    }
}
