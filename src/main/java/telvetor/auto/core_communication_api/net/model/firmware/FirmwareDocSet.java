/*
 * Groups documents and CAN firmware under a title by holding their integer ids, with a flag that
 * marks the set as hidden.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

import java.util.List;

public class FirmwareDocSet {
    int pk;
    String title;
    /**
     * Holds integer references rather than nested objects, so the entries must be looked up by pk
     * in Firmware's documents and can lists.
     */
    List<Integer> documents, cans;
    boolean hidden;

    public List<Integer> getCans() {
        return cans;
    }

    public List<Integer> getDocuments() {
        return documents;
    }

    public int getPk() {
        return pk;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHidden() {
        return hidden;
    }
}
