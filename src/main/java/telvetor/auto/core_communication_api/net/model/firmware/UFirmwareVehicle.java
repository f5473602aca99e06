/*
 * Holds one vehicle in a compact format that uses one-letter keys, with the year as a string and
 * its CAN firmware entries nested inside it rather than referenced by id.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

import java.util.List;
import java.util.Map;

public class UFirmwareVehicle {
    // field names are the JSON keys
    String b, m, y;
    /**
     * Each list element maps string keys to UFirmwareCan entries, so reaching one CAN entry means
     * picking the element and then the key.
     */
    List<Map<String, UFirmwareCan>> c;

    public String getBrand() {
        return b;
    }

    public List<Map<String, UFirmwareCan>> getCanList() {
        return c;
    }

    public String getModel() {
        return m;
    }

    public String getYear() {
        return y;
    }
}
