/*
 * Stores a phone id and number as a Realm object keyed by id that can also travel as a Parcelable.
 * Every constructor first injects the Realm context when the instance is a proxy, then assigns
 * through realmSet$ so that a proxy's accessors receive the values. writeToParcel reads through
 * realmGet$ and writes id then number, the order the Parcel constructor reads back.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class NetPhone extends RealmObject implements Parcelable {

    @PrimaryKey
    long id;

    String number;

    public NetPhone() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public NetPhone(long id, String number) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$number(number);
    }

    /**
     * Reads id before number, mirroring writeToParcel; reordering either side breaks the round
     * trip.
     */
    public NetPhone(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readLong());
        realmSet$number(in.readString());
    }

    public static final Creator<NetPhone> CREATOR = new Creator<NetPhone>() {
        @Override
        public NetPhone createFromParcel(Parcel in) {
            return new NetPhone(in);
        }

        @Override
        public NetPhone[] newArray(int size) {
            return new NetPhone[size];
        }
    };

    public long getId() {
        return realmGet$id();
    }
    public String getNumber() {
        return realmGet$number();
    }

    public long realmGet$id() {
        return id;
    }

    public String realmGet$number() {
        return number;
    }

    public void realmSet$id(long value) {
        id = value;
    }

    public void realmSet$number(String value) {
        number = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values come from realmGet$, so a managed proxy parcels its stored data rather than the
        // raw fields.
        dest.writeLong(  realmGet$id());
        dest.writeString(realmGet$number());
    }

}
