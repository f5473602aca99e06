/*
 * Pairs a tariff id with a service_type that the constructor always sets to "tariff".
 */
package telvetor.auto.core_communication_api.net.model;

public class NetSimTariffBody {
    /**
     * The snake_case field names are kept as they are, so field-based serialization emits these
     * exact keys.
     */
    String service_type;
    long tariff_id;

    public NetSimTariffBody(long tariff_id) {
        this.service_type = "tariff";
        this.tariff_id = tariff_id;
    }
}
