/*
 * Describes one CAN firmware entry from the catalog: its file, descriptions, timestamps, version
 * and build numbers, an on or off state, the system types it fits and the features it has. Callers
 * test support for a feature by checking the features list for one of the two constants.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

import java.util.Date;
import java.util.List;

public class FirmwareCan {
    /**
     * Matched by string equality against entries of features.
     */
    public static final String FEATURE_IMMO_BYPASS = "immo_bypass";
    public static final String FEATURE_ENGINE_KILL = "engine_kill";

    int pk;
    String title, file, desc;
    /**
     * Three separate timestamps; the firmware's own creation date is kept apart from mdate and
     * cdate.
     */
    Date firmw_create_date, mdate, cdate;
    String firmw_desc;
    /**
     * A release is identified by version and build together, and both read 0 when absent.
     */
    int version, build;
    boolean state;
    /**
     * Can list several system-type codes, so a single firmware may fit more than one system.
     */
    List<String> system_type;
    List<String> features;

    public int getBuild() {
        return build;
    }

    public Date getCdate() {
        return cdate;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getFeatures() {
        return features;
    }

    public String getFile() {
        return file;
    }

    public Date getFirmw_create_date() {
        return firmw_create_date;
    }

    public String getFirmw_desc() {
        return firmw_desc;
    }

    public Date getMdate() {
        return mdate;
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

    public int getVersion() {
        return version;
    }

    public boolean isState() {
        return state;
    }
}
