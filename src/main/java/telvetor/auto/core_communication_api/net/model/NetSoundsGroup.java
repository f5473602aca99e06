/*
 * Names a sound group and tags it with a GroupType. The lowercase JSON strings map to the enum
 * constants through SerializedName. For parcels, the type is stored as its ordinal, with -1
 * meaning null, and is rebuilt by indexing values(). Reordering or inserting constants changes
 * what an already written ordinal decodes to, and an ordinal at or past the constant count makes
 * the read throw an ArrayIndexOutOfBoundsException.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NetSoundsGroup implements Parcelable {
    @SerializedName("type")
    private GroupType type;
    private String name;

    public NetSoundsGroup() {
    }

    public String getName() {
        return name;
    }

    public GroupType getType() {
        return type;
    }

    /**
     * JSON uses the annotated strings, while parcels use each constant's position. For example,
     * "engine_start" is GROUP_TYPE_ENGINE_START, which is parceled as 2.
     */
    public enum GroupType {
        @SerializedName("arm")
        GROUP_TYPE_ARM,
        @SerializedName("disarm")
        GROUP_TYPE_DISARM,
        @SerializedName("engine_start")
        GROUP_TYPE_ENGINE_START,
        @SerializedName("engine_stop")
        GROUP_TYPE_ENGINE_STOP,
        @SerializedName("alarm")
        GROUP_TYPE_ALARM,
        @SerializedName("autostay")
        GROUP_TYPE_AUTOSTAY,
        @SerializedName("other")
        GROUP_TYPE_OTHER,
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 stands for a null type because no ordinal is negative.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.name);
    }

    public NetSoundsGroup(Parcel in) {
        int tmpType = in.readInt();
        // Reverses the write: -1 gives null and any other value indexes the constant array, so 2
        // gives GROUP_TYPE_ENGINE_START.
        this.type = tmpType == -1 ? null : GroupType.values()[tmpType];
        this.name = in.readString();
    }

    public static final Parcelable.Creator<NetSoundsGroup> CREATOR = new Parcelable.Creator<NetSoundsGroup>() {
        public NetSoundsGroup createFromParcel(Parcel in) {
            return new NetSoundsGroup(in);
        }
        public NetSoundsGroup[] newArray(int size) {
            return new NetSoundsGroup[size];
        }
    };
}
