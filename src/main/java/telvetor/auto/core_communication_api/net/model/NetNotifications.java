/*
 * Holds notification settings: email and push lists of integers, plus four numbered phone slots,
 * each with a phone string and separate call and SMS lists. The no-argument constructor leaves
 * every field null, while the Parcel constructor rebuilds an instance that writeToParcel
 * flattened. Both walk the fields in the same fixed order, so adding or moving a field means
 * changing both together.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NetNotifications implements Parcelable {

    private List<Integer> email_notifications;
    private List<Integer> push_notifications;
    /**
     * Four numbered phone slots, each a phone string followed by its call list and its SMS list;
     * the parcel keeps this grouping.
     */
    private String phone_1;
    private List<Integer> phone_1_call_notifications;
    private List<Integer> phone_1_sms_notifications;
    private String phone_2;
    private List<Integer> phone_2_call_notifications;
    private List<Integer> phone_2_sms_notifications;
    private String phone_3;
    private List<Integer> phone_3_call_notifications;
    private List<Integer> phone_3_sms_notifications;
    private String phone_4;
    private List<Integer> phone_4_call_notifications;
    private List<Integer> phone_4_sms_notifications;

    /**
     * Leaves all fields null, so every getter returns null until a field is set.
     */
    public NetNotifications() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value into the wrong field or make the read fail.
     */
    public NetNotifications(Parcel in) {
        // readList appends into an existing list, so each list is allocated first; after
        // unparcelling, every list field is a non-null ArrayList, even if it was null when
        // written.
        email_notifications = new ArrayList<>();
        // The Integer class loader is passed to resolve the classes of the elements.
        in.readList(email_notifications, Integer.class.getClassLoader());
        push_notifications = new ArrayList<>();
        in.readList(push_notifications, Integer.class.getClassLoader());
        // Phone strings are read with readString, matching writeString, and can come back null.
        phone_1 = in.readString();
        phone_1_call_notifications = new ArrayList<>();
        in.readList(phone_1_call_notifications, Integer.class.getClassLoader());
        phone_1_sms_notifications = new ArrayList<>();
        in.readList(phone_1_sms_notifications, Integer.class.getClassLoader());
        phone_2 = in.readString();
        phone_2_call_notifications = new ArrayList<>();
        in.readList(phone_2_call_notifications, Integer.class.getClassLoader());
        phone_2_sms_notifications = new ArrayList<>();
        in.readList(phone_2_sms_notifications, Integer.class.getClassLoader());
        phone_3 = in.readString();
        phone_3_call_notifications = new ArrayList<>();
        in.readList(phone_3_call_notifications, Integer.class.getClassLoader());
        phone_3_sms_notifications = new ArrayList<>();
        in.readList(phone_3_sms_notifications, Integer.class.getClassLoader());
        phone_4 = in.readString();
        phone_4_call_notifications = new ArrayList<>();
        in.readList(phone_4_call_notifications, Integer.class.getClassLoader());
        phone_4_sms_notifications = new ArrayList<>();
        in.readList(phone_4_sms_notifications, Integer.class.getClassLoader());
    }

    /**
     * Lets Android recreate instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<NetNotifications> CREATOR = new Creator<NetNotifications>() {
        @Override
        public NetNotifications createFromParcel(Parcel in) {
            return new NetNotifications(in);
        }

        @Override
        public NetNotifications[] newArray(int size) {
            return new NetNotifications[size];
        }
    };

    /**
     * Getters return the stored lists themselves, so a caller's changes are seen by this object
     * and by a later writeToParcel.
     */
    public List<Integer> getEmail_notifications() {
        return email_notifications;
    }

    public String getPhone_1() {
        return phone_1;
    }

    public List<Integer> getPhone_1_call_notifications() {
        return phone_1_call_notifications;
    }

    public List<Integer> getPhone_1_sms_notifications() {
        return phone_1_sms_notifications;
    }

    public String getPhone_2() {
        return phone_2;
    }

    public List<Integer> getPhone_2_call_notifications() {
        return phone_2_call_notifications;
    }

    public List<Integer> getPhone_2_sms_notifications() {
        return phone_2_sms_notifications;
    }

    public String getPhone_3() {
        return phone_3;
    }

    public List<Integer> getPhone_3_call_notifications() {
        return phone_3_call_notifications;
    }

    public List<Integer> getPhone_3_sms_notifications() {
        return phone_3_sms_notifications;
    }

    public String getPhone_4() {
        return phone_4;
    }

    public List<Integer> getPhone_4_call_notifications() {
        return phone_4_call_notifications;
    }

    public List<Integer> getPhone_4_sms_notifications() {
        return phone_4_sms_notifications;
    }

    public List<Integer> getPush_notifications() {
        return push_notifications;
    }

    /**
     * Setters exist only for the per-phone call and SMS lists; each one replaces the list
     * reference without copying.
     */
    public void setPhone_1_call_notifications(List<Integer> phone_1_call_notifications) {
        this.phone_1_call_notifications = phone_1_call_notifications;
    }

    public void setPhone_1_sms_notifications(List<Integer> phone_1_sms_notifications) {
        this.phone_1_sms_notifications = phone_1_sms_notifications;
    }

    public void setPhone_2_call_notifications(List<Integer> phone_2_call_notifications) {
        this.phone_2_call_notifications = phone_2_call_notifications;
    }

    public void setPhone_2_sms_notifications(List<Integer> phone_2_sms_notifications) {
        this.phone_2_sms_notifications = phone_2_sms_notifications;
    }

    public void setPhone_3_call_notifications(List<Integer> phone_3_call_notifications) {
        this.phone_3_call_notifications = phone_3_call_notifications;
    }

    public void setPhone_3_sms_notifications(List<Integer> phone_3_sms_notifications) {
        this.phone_3_sms_notifications = phone_3_sms_notifications;
    }

    public void setPhone_4_call_notifications(List<Integer> phone_4_call_notifications) {
        this.phone_4_call_notifications = phone_4_call_notifications;
    }

    public void setPhone_4_sms_notifications(List<Integer> phone_4_sms_notifications) {
        this.phone_4_sms_notifications = phone_4_sms_notifications;
    }

    /**
     * Returns 0, so no special objects such as file descriptors are flagged in the parcelled
     * content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes email, then push, then each phone slot as number, call list and SMS list, in the
     * order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(email_notifications);
        dest.writeList(push_notifications);
        dest.writeString(phone_1);
        dest.writeList(phone_1_call_notifications);
        dest.writeList(phone_1_sms_notifications);
        dest.writeString(phone_2);
        dest.writeList(phone_2_call_notifications);
        dest.writeList(phone_2_sms_notifications);
        dest.writeString(phone_3);
        dest.writeList(phone_3_call_notifications);
        dest.writeList(phone_3_sms_notifications);
        dest.writeString(phone_4);
        dest.writeList(phone_4_call_notifications);
        dest.writeList(phone_4_sms_notifications);
    }

}
