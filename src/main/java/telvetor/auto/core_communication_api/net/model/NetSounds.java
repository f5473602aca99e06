/*
 * Parcelable sound entry made of an id, a sound string and a nested NetSoundsGroup. writeToParcel
 * writes the long, the string and then the group, and the Parcel constructor reads them back in
 * that same order. The nested group is written with writeParcelable, so it is rebuilt through
 * NetSoundsGroup's own CREATOR. Only the sound string can be replaced after construction.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NetSounds implements Parcelable {
    private long id;
    private String sound;
    private NetSoundsGroup group;

    public NetSounds() {
    }

    public NetSoundsGroup getGroup() {
        return group;
    }

    public long getId() {
        return id;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(sound);
        // writeParcelable also records the group's class name and accepts a null group, which is
        // read back as null.
        dest.writeParcelable(group, flags);
    }

    /**
     * Field reads must follow the write order of long, string and Parcelable.
     */
    public NetSounds(Parcel in) {
        id = in.readLong();
        sound = in.readString();
        // Passing NetSoundsGroup's class loader lets the Parcel resolve the recorded class name to
        // its CREATOR.
        group = in.readParcelable(NetSoundsGroup.class.getClassLoader());
    }

    public static final Parcelable.Creator<NetSounds> CREATOR = new Parcelable.Creator<NetSounds>() {
        public NetSounds createFromParcel(Parcel in) {
            return new NetSounds(in);
        }
        public NetSounds[] newArray(int size) {
            return new NetSounds[size];
        }
    };
}
