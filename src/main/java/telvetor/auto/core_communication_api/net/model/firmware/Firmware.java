/*
 * Top-level firmware catalog that is deserialized as one object holding lists of core firmware,
 * CAN firmware, document sets, vehicles and documents. Vehicles and document sets refer to other
 * entries through integer ids rather than nested objects, so callers resolve links by pk across
 * these lists. The SYSTEM_TYPE constants are the string codes that the system_type lists elsewhere
 * in the catalog hold.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

import java.util.List;

public class Firmware {
    /**
     * Compare these codes against system_type lists with equals; the values differ from the
     * constant names, for example SYSTEM_TYPE_MOBICAR_3L_4 is "mobicar4".
     */
    public static final String SYSTEM_TYPE_MOBICAR_1 = "mobicar1";
    public static final String SYSTEM_TYPE_MOBICAR_2 = "mobicar2";
    public static final String SYSTEM_TYPE_MOBICAR_3 = "mobicar3";
    public static final String SYSTEM_TYPE_MOBICAR_A = "mobicara";
    public static final String SYSTEM_TYPE_MOBICAR_B = "mobicarb";
    public static final String SYSTEM_TYPE_MOBICAR_3L_4 = "mobicar4";
    public static final String SYSTEM_TYPE_SCHERKHAN_X_1 = "scherkhanx1";
    public static final String SYSTEM_TYPE_SCHERKHAN_X_2 = "scherkhanx2";
    public static final String SYSTEM_TYPE_SCHERKHAN_X_2M = "scherkhanx2m";
    public static final String SYSTEM_TYPE_SCHERKHAN_X_3 = "scherkhanx3";
    public static final String SYSTEM_TYPE_SCHERKHAN_X_4 = "scherkhanx4";

    /**
     * Each list stays null when its key is missing from the JSON, so check for null before
     * iterating.
     */
    List<FirmwareCoreFw> core_fw;
    List<FirmwareCan> can;
    List<FirmwareDocSet> docset;
    List<FirmwareVehicle> vehicle;
    List<FirmwareDocument> documents;

    public List<FirmwareCoreFw> getCoreFw() {
        return core_fw;
    }

    public List<FirmwareCan> getCan() {
        return can;
    }

    public List<FirmwareDocSet> getDocset() {
        return docset;
    }

    public List<FirmwareDocument> getDocuments() {
        return documents;
    }

    public List<FirmwareVehicle> getVehicle() {
        return vehicle;
    }
}
