package telvetor.auto.core_communication_api.net.model.google;

/**
 * The route answer of route_navigation and the Directions API; no caller reads its fields.
 */
public class DirectionResults {
}
