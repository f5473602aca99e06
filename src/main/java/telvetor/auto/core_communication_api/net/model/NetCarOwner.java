/*
 * Represents an owner keyed by a numeric id with a name, mapped from the JSON keys "id" and
 * "name". It is stored in Realm with id as the primary key and passed between Android components
 * as a Parcelable. Accessors delegate to the realmGet$/realmSet$ pair, and the parcel carries id
 * first, then name.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class NetCarOwner extends RealmObject implements Parcelable {

	@SerializedName ("id")
	@PrimaryKey
	private long id;

	@SerializedName ("name")
	private String name;


	public NetCarOwner (Parcel in) {
		// Context injection comes before setId and setName because both write through realmSet$.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext ();
		}
		setId (in.readLong ());
		setName (in.readString ());
	}


	public static final Creator<NetCarOwner> CREATOR = new Creator<NetCarOwner> () {
		@Override
		public NetCarOwner createFromParcel (Parcel in) {
			return new NetCarOwner (in);
		}


		@Override
		public NetCarOwner[] newArray (int size) {
			return new NetCarOwner[size];
		}
	};


	/**
	 * Constructor for NetCarOwner
	 */
	public NetCarOwner () {

		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext ();
		}

	}


	public NetCarOwner (String name) {

		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext ();
		}

		// Only the name is set here; the id keeps its default of 0 until setId is called.
		setName (name);

	}


	public long getId () {

		return realmGet$id ();

	}


	public void setId (long id) {

		realmSet$id (id);

	}


	public String getName () {

		return realmGet$name ();

	}


	public void setName (String name) {

		realmSet$name (name);

	}


	@Override
	public int describeContents () {

		return 0;

	}


	@Override
	public void writeToParcel (Parcel dest, int flags) {

		// This order must match the Parcel constructor: id first, then name.
		dest.writeLong (getId ());
		dest.writeString (getName ());

	}


	@Override
	public boolean equals (Object o) {

		if (this == o) {
			return true;
		}

		if (!(o instanceof NetCarOwner)) {
			return false;
		}
		NetCarOwner that = (NetCarOwner) o;

		// The name comparison goes through Objects.equals, so two null names match.
		return getId () == that.getId ()
			&& Objects.equals (getName (), that.getName ());

	}


	@Override
	public int hashCode () {

		// Objects.hash computes 31 * (31 + id hash) + name hash. For id 5 and a null name this
		// gives 31 * 36 + 0 = 1116.
		return Objects.hash (getId (), getName ());

	}


	public long realmGet$id () {

		return id;

	}


	public void realmSet$id (long id) {

		this.id = id;

	}


	public String realmGet$name () {

		return name;

	}


	public void realmSet$name (String name) {

		this.name = name;

	}

}
