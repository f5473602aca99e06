/*
 * Describes one event type as a Realm object with "id" as its primary key, separate from the "eid"
 * value. It carries a name, an order value, notification and filter flags, and a list of device
 * model codes. Each field maps from a JSON key through SerializedName. Getters read through
 * realmGet$ accessors and there are no public setters, so values arrive only through
 * deserialization or realmSet$. Unlike the phone, owner and device models, it is not Parcelable.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class NetEventType extends RealmObject {

	@SerializedName ("device_models")
	RealmList<Integer> deviceModels;
	@SerializedName ("eid")
	long eid;
	@SerializedName ("has_notification")
	boolean hasNotification;
	@SerializedName ("id")
	@PrimaryKey
	long id;

	@SerializedName ("is_event_filter")
	boolean eventFilter;

	@SerializedName ("name")
	String name;

	/**
	 * Taken as is from "order"; nothing here sorts by it.
	 */
	@SerializedName ("order")
	int order;


	public NetEventType () {

		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext ();
		}

	}


	/**
	 * Returns the raw RealmList from realmGet$deviceModels as a RealmList<Integer>, an unchecked
	 * conversion. The result stays null if "device_models" was absent when the object was built
	 * from JSON.
	 */
	public RealmList<Integer> getDeviceModels () {

		return realmGet$deviceModels ();

	}


	public long getEid () {

		return realmGet$eid ();

	}


	public boolean isHasNotification () {

		return realmGet$hasNotification ();

	}


	public long getId () {

		return realmGet$id ();

	}


	public String getName () {

		return realmGet$name ();

	}


	public int getOrder () {

		return realmGet$order ();

	}


	public boolean isEventFilter () {

		return realmGet$eventFilter ();

	}


	public RealmList realmGet$deviceModels () {

		return deviceModels;

	}


	public void realmSet$deviceModels (RealmList deviceModels) {

		this.deviceModels = deviceModels;

	}


	public long realmGet$eid () {

		return eid;

	}


	public void realmSet$eid (long eid) {

		this.eid = eid;

	}


	public boolean realmGet$hasNotification () {

		return hasNotification;

	}


	public void realmSet$hasNotification (boolean hasNotification) {

		this.hasNotification = hasNotification;

	}


	public long realmGet$id () {

		return id;

	}


	public void realmSet$id (long id) {

		this.id = id;

	}


	public boolean realmGet$eventFilter () {

		return eventFilter;

	}


	public void realmSet$eventFilter (boolean eventFilter) {

		this.eventFilter = eventFilter;

	}


	public String realmGet$name () {

		return name;

	}


	public void realmSet$name (String name) {

		this.name = name;

	}


	public int realmGet$order () {

		return order;

	}


	public void realmSet$order (int order) {

		this.order = order;

	}

}
