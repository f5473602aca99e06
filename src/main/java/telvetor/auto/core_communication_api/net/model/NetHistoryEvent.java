/*
 * Carries one history event that Gson reads from the JSON keys id, dt, name, value and point, and
 * passes it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle fields in the same order: id, date as epoch milliseconds, title, value, then point.
 * The point is kept as a pair of doubles, and getPoint builds a new LatLng from it on each call.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import com.google.android.gms.maps.model.LatLng;

public class NetHistoryEvent implements Parcelable {

    @SerializedName("id")
    long id;

    @SerializedName("dt")
    Date date;

    @SerializedName("name")
    String title;

    @SerializedName("value")
    String value;

    @SerializedName("point")
    double[] point;

    /**
     * Builds an event that holds only a location; id, date, title and value keep their defaults.
     */
    public NetHistoryEvent(LatLng latLng) {
        point = new double[]{latLng.latitude, latLng.longitude};
    }

    public NetHistoryEvent(Parcel p_in) {
        id = p_in.readLong();
        long date = p_in.readLong();
        // -1 is the marker that writeToParcel writes for a null date.
        this.date = (date == -1 ? null : new Date(date));
        title = p_in.readString();
        value = p_in.readString();
        point = p_in.createDoubleArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Date getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public LatLng getPoint() {
        // Index 0 is latitude and index 1 is longitude, matching the order of the LatLng
        // constructor and of the pair built in the LatLng constructor above.
        return point != null ? new LatLng(point[0], point[1]) : null;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public static final Creator<NetHistoryEvent> CREATOR = new Creator<NetHistoryEvent>() {
        @Override
        public NetHistoryEvent createFromParcel(Parcel p_in) {
            return new NetHistoryEvent(p_in);
        }

        @Override
        public NetHistoryEvent[] newArray(int p_size) {
            return new NetHistoryEvent[p_size];
        }
    };

    @Override
    public void writeToParcel(Parcel p_out, int i) {
        p_out.writeLong(id);
        p_out.writeLong(date != null ? date.getTime() : -1L);
        p_out.writeString(title);
        p_out.writeString(value);
        p_out.writeDoubleArray(point);
    }

}
