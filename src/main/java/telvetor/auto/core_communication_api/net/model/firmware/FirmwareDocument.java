/*
 * Describes one downloadable document: its title, description, file, an integer kind and the
 * system types it applies to.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

import java.util.List;

public class FirmwareDocument {
    int pk;
    String title;
    int dockind;
    String desc;
    String doc_file;
    /**
     * Stays null when the document lists no system types, so check it before filtering.
     */
    List<String> system_type;

    public String getDesc() {
        return desc;
    }

    public String getDocFile() {
        return doc_file;
    }

    public int getDockind() {
        return dockind;
    }

    public int getPk() {
        return pk;
    }

    public List<String> getSystem_type() {
        return system_type;
    }

    public String getTitle() {
        return title;
    }
}
