package telvetor.auto.core_communication_api.net.model;

/**
 * The weather reply of OpenWeatherApi. No caller reads a field of it yet.
 */
public class NetWeatherModel {
}
