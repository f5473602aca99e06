package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One remote start timer of NetSettings. No caller reads a field of it yet, so it carries none;
 * it travels in NetSettings' parcel and compares by value like NetSettings does.
 */
public class NetRemoteStartTimer implements Parcelable {

    public NetRemoteStartTimer() {
    }

    /**
     * Reads nothing, because writeToParcel writes nothing. A field added later must be written and
     * read in the same order.
     */
    protected NetRemoteStartTimer(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other and hashes to 0. This keeps equals and hashCode
        // consistent while there are no fields.
        return o instanceof NetRemoteStartTimer;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final Creator<NetRemoteStartTimer> CREATOR = new Creator<NetRemoteStartTimer>() {
        @Override
        public NetRemoteStartTimer createFromParcel(Parcel in) {
            return new NetRemoteStartTimer(in);
        }

        @Override
        public NetRemoteStartTimer[] newArray(int size) {
            return new NetRemoteStartTimer[size];
        }
    };
}
