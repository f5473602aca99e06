/*
 * Immutable record of one core firmware build, filled entirely through a twelve-argument
 * constructor instead of by deserialization. It holds the same descriptive set as FirmwareCan
 * (title, file, descriptions, timestamps, version, build, state) and adds an integer kind. It has
 * no system-type or feature lists.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

import java.util.Date;

public class FirmwareCore {
    int pk;
    String title;
    int build;
    Date firmw_create_date, mdate, cdate;
    String file;
    int kind;
    String desc, firmw_desc;
    int version;
    boolean state;

    /**
     * Parameters are positional and several of them share a type (four ints, three Dates, four
     * Strings), so a wrong order still compiles; build comes before the dates and version near the
     * end.
     */
    public FirmwareCore(int pk, String title, int build, Date firmw_create_date, Date mdate, Date cdate, String file, int kind, String desc, String firmw_desc, int version, boolean state) {
        this.pk = pk;
        this.title = title;
        this.build = build;
        this.firmw_create_date = firmw_create_date;
        this.mdate = mdate;
        this.cdate = cdate;
        this.file = file;
        this.kind = kind;
        this.desc = desc;
        this.firmw_desc = firmw_desc;
        this.version = version;
        this.state = state;
    }

    public int getBuild() {
        return build;
    }

    public Date getCdate() {
        return cdate;
    }

    public String getDesc() {
        return desc;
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

    public int getKind() {
        return kind;
    }

    public Date getMdate() {
        return mdate;
    }

    public int getPk() {
        return pk;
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
