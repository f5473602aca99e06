/*
 * Reports for one board the firmware it runs now and the firmware offered as an update, each as a
 * NetFirmwareItem.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

public class NetFirmwareCore {
    private String pcb_name;
    private int pcb_type;
    private NetFirmwareItem current;
    /**
     * Null when the response has no update key, so check it before reading.
     */
    private NetFirmwareItem update;

    public NetFirmwareItem getCurrent() {
        return current;
    }

    public String getPcbName() {
        return pcb_name;
    }

    public int getPcbType() {
        return pcb_type;
    }

    public NetFirmwareItem getUpdate() {
        return update;
    }
}
