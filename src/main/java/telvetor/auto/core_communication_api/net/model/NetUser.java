/*
 * Holds the signed-in user's profile as a Realm-persisted object that Gson fills from JSON, using
 * the SerializedName keys where the wire names differ from the field names. Every instance carries
 * the same primary key value, so the Realm table can hold at most one NetUser row. Equality and
 * hashing cover every stored field. Only the contact and name fields have setters, so the id, user
 * name, verification flag, birth date and locale change only through deserialization.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class NetUser extends RealmObject {

    /**
     * Fixed at 1 on every instance so that saving another user reuses this key instead of adding a
     * second row.
     */
    @SuppressWarnings({"FieldCanBeLocal"})
    @PrimaryKey
    private int singleInstance = 1;

    private long pk;

    @SerializedName("username")
    private String userName;

    private String email;
    private String phone;
    @SerializedName("is_verified")
    private Boolean verified;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    private String patronymic;
    private String gender;

    @SerializedName("birth_date")
    private Date birthDate;

    private String locale;

    /**
     * getTimeZone never reads this field; only getZoneId and setZoneId expose it.
     */
    @SerializedName("time_zone")
    @Deprecated
    private String zoneId;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NetUser)) {
            return false;
        }
        NetUser user = (NetUser) obj;
        // singleInstance is always 1, so in practice it never decides the result; two users differ
        // only by the remaining fields.
        return singleInstance == user.singleInstance
                && pk == user.pk
                && Objects.equals(userName, user.userName)
                && Objects.equals(email, user.email)
                && Objects.equals(phone, user.phone)
                && Objects.equals(verified, user.verified)
                && Objects.equals(firstName, user.firstName)
                && Objects.equals(lastName, user.lastName)
                && Objects.equals(patronymic, user.patronymic)
                && Objects.equals(gender, user.gender)
                && Objects.equals(birthDate, user.birthDate)
                && Objects.equals(locale, user.locale)
                && Objects.equals(zoneId, user.zoneId);
    }

    /**
     * Gson uses this no-arg constructor before it assigns fields, so a response without an
     * is_verified key leaves verified at true.
     */
    public NetUser() {
        verified = true;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Builds a new Locale on every call from the stored language string, for example "ru" gives
     * the ru locale; a null locale makes the Locale constructor throw NullPointerException.
     */
    public Locale getLocale() {
        return new Locale(locale);
    }

    public String getPatronymic() {
        return patronymic;
    }

    public String getPhone() {
        return phone;
    }

    public long getPk() {
        return pk;
    }

    /**
     * Returns the device's default zone and ignores the stored zoneId.
     */
    public TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    public String getUserName() {
        return userName;
    }

    public Boolean getVerified() {
        return verified;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * Hashes the same fields that equals compares, so equal users always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                singleInstance,
                pk,
                userName,
                email,
                phone,
                verified,
                firstName,
                lastName,
                patronymic,
                gender,
                birthDate,
                locale,
                zoneId
        );
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
