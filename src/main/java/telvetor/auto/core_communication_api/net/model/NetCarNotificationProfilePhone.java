/*
 * Holds one phone entry with call and SMS permission flags as a Realm object that can also be
 * passed between Android components as a Parcelable. Every public getter and setter delegates to
 * the realmGet$/realmSet$ accessors at the bottom, so a RealmObjectProxy subclass that overrides
 * them sees every read and write, including those made during parceling, equals and hashCode.
 * writeToParcel and the Parcel constructor must keep the same order: id, call flag, SMS flag,
 * number.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NetCarNotificationProfilePhone extends RealmObject implements Parcelable {

	long id;

	boolean is_call_allowed;

	boolean is_sms_allowed;

	String number;


	public NetCarNotificationProfilePhone () {

		// Injects the Realm context only when the instance is a proxy; a plain instance skips
		// this.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext ();
		}

	}


	public NetCarNotificationProfilePhone (Parcel in) {
		// The context is injected before the setters run, because each setter writes through
		// realmSet$.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext ();
		}
		setId (in.readLong ());
		// Each boolean travels as one byte, and any non-zero byte reads back as true, matching the
		// 1 or 0 that writeToParcel writes.
		setCallAllowed (in.readByte () != 0);
		setSMSAllowed (in.readByte () != 0);
		setNumber (in.readString ());
	}


	public static final Creator<NetCarNotificationProfilePhone> CREATOR = new Creator<NetCarNotificationProfilePhone> () {
		@Override
		public NetCarNotificationProfilePhone createFromParcel (Parcel in) {
			return new NetCarNotificationProfilePhone (in);
		}


		@Override
		public NetCarNotificationProfilePhone[] newArray (int size) {
			return new NetCarNotificationProfilePhone[size];
		}
	};


	public long getId () {

		return realmGet$id ();

	}


	public void setId (long id) {

		realmSet$id (id);

	}


	public boolean isCallAllowed () {

		return realmGet$is_call_allowed ();

	}


	public void setCallAllowed (boolean call_allowed) {

		realmSet$is_call_allowed (call_allowed);

	}


	public boolean isSmsAllowed () {

		return realmGet$is_sms_allowed ();

	}


	public void setSMSAllowed (boolean sms_allowed) {

		realmSet$is_sms_allowed (sms_allowed);

	}


	public String getNumber () {

		return realmGet$number ();

	}


	public void setNumber (String number) {

		realmSet$number (number);

	}


	@Override
	public int describeContents () {

		return 0;

	}


	@Override
	public void writeToParcel (Parcel dest, int flags) {

		// Write order must mirror the Parcel constructor exactly; swapping two lines would
		// silently shift every later field on read.
		dest.writeLong (getId ());
		dest.writeByte ((byte) (realmGet$is_call_allowed () ? 1 : 0));
		dest.writeByte ((byte) (realmGet$is_sms_allowed () ? 1 : 0));
		dest.writeString (getNumber ());

	}


	@Override
	public boolean equals (final Object o) {

		if (this == o) {
			return true;
		}

		if (!(o instanceof NetCarNotificationProfilePhone)) {
			return false;
		}

		final NetCarNotificationProfilePhone that = (NetCarNotificationProfilePhone) o;

		if (getId () != that.getId ()) {
			return false;
		}

		if (isCallAllowed () != that.isCallAllowed ()) {
			return false;
		}

		if (isSmsAllowed () != that.isSmsAllowed ()) {
			return false;
		}

		// The number comparison is null-safe: two null numbers count as equal, but a null and a
		// non-null number do not.
		return getNumber () == null ? that.getNumber () == null : getNumber ().equals (that.getNumber ());

	}


	@Override
	public int hashCode () {

		// Folds the 64-bit id into 32 bits, then mixes in each field with multiplier 31. For id 1,
		// calls allowed, SMS not allowed and a null number, the steps give 1, 32, 992, then 30752.
		int result = (int) (getId () ^ (getId () >>> 32));
		result = 31 * result + (isCallAllowed () ? 1 : 0);
		result = 31 * result + (isSmsAllowed () ? 1 : 0);
		result = 31 * result + (getNumber () != null ? getNumber ().hashCode () : 0);

		return result;

	}


	public long realmGet$id () {

		return id;

	}


	public void realmSet$id (long id) {

		this.id = id;

	}


	public boolean realmGet$is_call_allowed () {

		return is_call_allowed;

	}


	public void realmSet$is_call_allowed (boolean is_call_allowed) {

		this.is_call_allowed = is_call_allowed;

	}


	public boolean realmGet$is_sms_allowed () {

		return is_sms_allowed;

	}


	public void realmSet$is_sms_allowed (boolean is_sms_allowed) {

		this.is_sms_allowed = is_sms_allowed;

	}


	public String realmGet$number () {

		return number;

	}


	public void realmSet$number (String number) {

		this.number = number;

	}

}
