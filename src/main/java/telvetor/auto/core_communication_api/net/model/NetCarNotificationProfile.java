/*
 * Holds one notification profile that Realm stores with id as its primary key and Android passes
 * as a Parcelable: email and push flags, an importance string, a list of phone entries and a list
 * of Long notifications. The parcel constructor reads values in the order writeToParcel writes
 * them, and equals and hashCode both cover all six fields.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NetCarNotificationProfile extends RealmObject implements Parcelable {

    public static final Creator<NetCarNotificationProfile> CREATOR = new Creator<NetCarNotificationProfile>() {
        @Override
        public NetCarNotificationProfile createFromParcel(Parcel in) {
            return new NetCarNotificationProfile(in);
        }

        @Override
        public NetCarNotificationProfile[] newArray(int size) {
            return new NetCarNotificationProfile[size];
        }
    };
    /**
     * The fields are package-private, so equals reads its own fields directly but reads the other
     * object's values through getters.
     */
    @PrimaryKey
    long id;
    boolean is_email_allowed;
    boolean is_push_allowed;
    /**
     * Has a getter but no setter here; it is set only by the parcel constructor or by direct field
     * access.
     */
    String importance;
    RealmList<NetCarNotificationProfilePhone> phones;
    RealmList<Long> notifications;

    public NetCarNotificationProfile() {
    }

    /**
     * Reads id, importance, the two flags, the phones and then the notifications, the same order
     * writeToParcel uses. Both lists are always created here, so a phones list sent as null
     * arrives as an empty list.
     */
    public NetCarNotificationProfile(Parcel in) {
        this.id = in.readLong();
        this.importance = in.readString();
        this.is_email_allowed = in.readByte() != 0;
        this.is_push_allowed = in.readByte() != 0;
        this.phones = new RealmList<>();
        // createTypedArrayList returns null when the sender wrote a null list, so the phones are
        // only added when a list was read.
        ArrayList<NetCarNotificationProfilePhone> readPhones = in.createTypedArrayList(NetCarNotificationProfilePhone.CREATOR);
        if (readPhones != null) {
            this.phones.addAll(readPhones);
        }
        this.notifications = new RealmList<>();
        // readList adds each element to the list passed in, using Long's class loader to read the
        // values.
        in.readList(this.notifications, Long.class.getClassLoader());
    }

    public long getId() {
        return id;
    }

    public String getImportance() {
        return importance;
    }

    public boolean isEmailAllowed() {
        return is_email_allowed;
    }

    public void setEmailAllowed(boolean is_email_allowed) {
        this.is_email_allowed = is_email_allowed;
    }

    public boolean isPushAllowed() {
        return is_push_allowed;
    }

    public void setPushAllowed(boolean is_push_allowed) {
        this.is_push_allowed = is_push_allowed;
    }

    public RealmList<NetCarNotificationProfilePhone> getPhones() {
        return phones;
    }

    public void setPhones(RealmList<NetCarNotificationProfilePhone> phones) {
        this.phones = phones;
    }

    public RealmList<Long> getNotifications() {
        return notifications;
    }

    public void setNotifications(RealmList<Long> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must stay in step with the parcel constructor; the string comes before the
        // two flag bytes in both.
        parcel.writeLong(this.id);
        parcel.writeString(this.importance);
        parcel.writeByte(this.is_email_allowed ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.is_push_allowed ? (byte) 1 : (byte) 0);
        // writeTypedList writes each phone through its own writeToParcel, which
        // createTypedArrayList with the phone CREATOR reverses on the other side.
        parcel.writeTypedList(this.phones);
        parcel.writeList(this.notifications);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetCarNotificationProfile)) {
            return false;
        }

        NetCarNotificationProfile that = (NetCarNotificationProfile) o;

        if (this.id != that.getId()) {
            return false;
        }

        if (this.is_email_allowed != that.isEmailAllowed()) {
            return false;
        }

        if (this.is_push_allowed != that.isPushAllowed()) {
            return false;
        }

        // Null-safe comparisons: two null values count as equal, and a null value never equals a
        // non-null one.
        if (this.importance != null ? !this.importance.equals(that.getImportance()) : that.getImportance() != null) {
            return false;
        }

        if (this.phones != null ? !this.phones.equals(that.getPhones()) : that.getPhones() != null) {
            return false;
        }

        return this.notifications != null ? this.notifications.equals(that.getNotifications()) : that.getNotifications() == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. For id =
        // 2^32 + 5, id >>> 32 is 1, the XOR gives 2^32 + 4, and the cast to int keeps 4.
        int result = (int) (id ^ (id >>> 32));
        // Each further field is added after multiplying by 31, and a null field adds 0, so hashes
        // agree with equals for null values.
        result = 31 * result + (importance != null ? importance.hashCode() : 0);
        result = 31 * result + (is_email_allowed ? 1 : 0);
        result = 31 * result + (is_push_allowed ? 1 : 0);
        result = 31 * result + (phones != null ? phones.hashCode() : 0);
        result = 31 * result + (notifications != null ? notifications.hashCode() : 0);
        return result;
    }
}
