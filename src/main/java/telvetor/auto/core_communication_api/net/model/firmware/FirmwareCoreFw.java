/*
 * Describes one firmware image for a circuit board, identified by pcb_type and pcb_name, together
 * with its version, file, creation date, state and supported system types. The fields are private
 * with no setters, so their values come only from reflective deserialization.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class FirmwareCoreFw {
    /**
     * The pcb_type codes are not consecutive (20, 30, 35 to 38, 40), so compare them with ==
     * rather than as a range.
     */
    public static final int PCB_TYPE_CORE = 20;
    public static final int PCB_TYPE_M2_M3_X1_X2_BLE = 30;
    public static final int PCB_TYPE_X4_X6_BLE = 40;
    public static final int PCB_TYPE_RC_APP = 35;
    public static final int PCB_TYPE_RC_APP_SD_BL = 36;
    public static final int PCB_TYPE_TAG_APP = 37;
    public static final int PCB_TYPE_TAG_APP_SD_BL = 38;

    private String title;
    private String pcb_name;
    private int pcb_type;
    private int version;
    private String desc;
    private Date created;
    private String file;
    /**
     * Can hold several system-type codes, and is null when the key is missing.
     */
    private List<String> system_type;
    private boolean state;
    private int pk;

    public Date getCreated() {
        return created;
    }

    public String getDesc() {
        return desc;
    }

    public String getFile() {
        return file;
    }

    public String getPcbName() {
        return pcb_name;
    }

    public int getPcbType() {
        return pcb_type;
    }

    public int getPk() {
        return pk;
    }

    public List<String> getSystemType() {
        return system_type;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    public boolean isState() {
        return state;
    }
}
