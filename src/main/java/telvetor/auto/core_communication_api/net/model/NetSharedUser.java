/*
 * Realm-stored record of another user's access, filled from JSON whose snake_case keys are mapped
 * to the camelCase fields by SerializedName. It holds a numeric role, the user's name and email,
 * and nine boolean access flags. Only the role and the name can be changed after loading.
 * Everything else is read-only.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NetSharedUser extends RealmObject {

    /**
     * A primitive long, so a missing id would be stored as 0 rather than null, and that can clash
     * with another record under the same primary key.
     */
    @PrimaryKey
    private long id;

    /**
     * A boxed Integer, so it may be null when the JSON has no role; unboxing a null role into an
     * int throws.
     */
    private Integer role;
    @SerializedName("user_fio")
    private String userFio;
    @SerializedName("user_email")
    private String userEmail;
    /**
     * The access flags are primitives, so an absent JSON key leaves them false.
     */
    @SerializedName("access_state")
    private boolean accessState;
    @SerializedName("access_location")
    private boolean accessLocation;
    @SerializedName("access_history")
    private boolean accessHistory;
    @SerializedName("access_command")
    private boolean accessCommand;
    @SerializedName("access_settings")
    private boolean accessSettings;
    @SerializedName("access_report")
    private boolean accessReport;
    @SerializedName("access_notification")
    private boolean accessNotification;
    @SerializedName("access_share")
    private boolean accessShare;
    @SerializedName("access_firmware")
    private boolean accessFirmware;

    /**
     * Gson and Realm both use this no-arg constructor, which is why absent boolean keys stay at
     * their default.
     */
    public NetSharedUser() {
    }

    public Integer getRole() {
        return role;
    }

    public long getId() {
        return id;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public boolean isAccessCommand() {
        return accessCommand;
    }

    public boolean isAccessFirmware() {
        return accessFirmware;
    }

    public boolean isAccessHistory() {
        return accessHistory;
    }

    public boolean isAccessLocation() {
        return accessLocation;
    }

    public boolean isAccessNotification() {
        return accessNotification;
    }

    public boolean isAccessReport() {
        return accessReport;
    }

    public boolean isAccessSettings() {
        return accessSettings;
    }

    public boolean isAccessShare() {
        return accessShare;
    }

    public boolean isAccessState() {
        return accessState;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserFio() {
        return userFio;
    }

    public void setUserFio(String userFio) {
        this.userFio = userFio;
    }
}
