package telvetor.auto.core_communication_api.net.model.firmware;

/**
 * Compact CAN entry. The getters map the single-letter keys to readable names.
 */
public class UFirmwareCan {
    // field names are the JSON keys
    String d, h, t;

    public String getDesc() {
        return d;
    }

    public String getTitle() {
        return t;
    }

    /**
     * The version is returned from the h key as a raw string, not a number.
     */
    public String getVersion() {
        return h;
    }
}
