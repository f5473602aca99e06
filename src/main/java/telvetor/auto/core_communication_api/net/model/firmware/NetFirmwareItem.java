/*
 * Describes one firmware release as a hardware code string, a description and a creation date, and
 * serves as both the current and update entries of NetFirmwareCore.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

import java.util.Date;

public class NetFirmwareItem {
    private String hard_code;
    private String description;
    private Date created;

    public Date getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    public String getHard_code() {
        return hard_code;
    }
}
