/*
 * Describes one device as a Realm object keyed by id. It is filled from JSON, where several fields
 * carry explicit SerializedName keys, and passed between Android components as a Parcelable. Every
 * getter reads through a realmGet$ accessor, and only six fields have public setters. The Parcel
 * constructor and writeToParcel exchange sixteen values in one fixed order. Booleans are encoded
 * as bytes, and the created date is sent as milliseconds, with -1 standing for null.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class NetDevice extends RealmObject implements Parcelable {

	/**
	 * A value for brandingId. DEVICE_NOT_BRANDED below is 0, which is also what an int brandingId
	 * holds when it was never set.
	 */
	public static final int DEVICE_BRANDING_ID_GEELY_COOLRAY = 1;

	/**
	 * Codes for the model field fall into three named ranges, 1–4, 10–16 and 25–31, with gaps
	 * between them.
	 */
	public static final int DEVICE_MODEL_UNIVERSE_1 = 1;

	public static final int DEVICE_MODEL_UNIVERSE_2 = 2;

	public static final int DEVICE_MODEL_UNIVERSE_3 = 3;

	public static final int DEVICE_MODEL_UNIVERSE_4 = 4;

	public static final int DEVICE_MODEL_MOBICAR_A = 10;

	public static final int DEVICE_MODEL_MOBICAR_B = 11;

	public static final int DEVICE_MODEL_MOBICAR_1 = 12;

	public static final int DEVICE_MODEL_MOBICAR_2 = 13;

	public static final int DEVICE_MODEL_MOBICAR_3 = 14;

	public static final int DEVICE_MODEL_MOBICAR_3L_4 = 15;

	public static final int DEVICE_MODEL_MOBICAR_3_NEW = 16;

	public static final int DEVICE_MODEL_SCHERKHAN_X_1 = 25;

	public static final int DEVICE_MODEL_SCHERKHAN_X_2 = 26;

	public static final int DEVICE_MODEL_SCHERKHAN_X_2M = 27;

	public static final int DEVICE_MODEL_SCHERKHAN_X_3 = 28;

	public static final int DEVICE_MODEL_SCHERKHAN_X_4 = 29;

	public static final int DEVICE_MODEL_SCHERKHAN_M_40 = 30;

	public static final int DEVICE_MODEL_SCHERKHAN_V_30 = 31;

	public static final int DEVICE_NOT_BRANDED = 0;


	/**
	 * Codes for the type field reuse small integers that overlap the model codes, so each field
	 * must be read against its own set of constants.
	 */
	public static final int DEVICE_TYPE_UNIVERSE = 1;

	public static final int DEVICE_TYPE_MOBICAR = 2;

	public static final int DEVICE_TYPE_LOGICAR_X = 3;

	/**
	 * Device id
	 */
	@PrimaryKey
	private long id;

	/**
	 * Device type (such as Universe, MobiCar and so on)
	 */
	private int type;

	/**
	 * Device model
	 */
	private int model;

	/**
	 * Device serial number
	 */
	private long serial;

	/**
	 * Has no SerializedName, so Gson uses the field name itself as the JSON key. It is read only
	 * through getOperator and has no public setter.
	 */
	private int operator;

	/**
	 * Exposed through isHasInternetConnection and written only through realmSet$ or
	 * deserialization, since it has no public setter.
	 */
	@SerializedName ("has_internet_connection")
	private boolean hasInternetConnection;

	/**
	 * Travels in the parcel as a string, right after serial.
	 */
	@SerializedName ("registration_key")
	private String registrationKey;

	/**
	 * Time, when device has been registered on server
	 */
	private Date created;

	/**
	 * Parceled as an int, between the created date and the two availability flags.
	 */
	private int kind;

	/**
	 * Mapped from "is_autostart_available" and parceled as one byte, 1 for true.
	 */
	@SerializedName ("is_autostart_available")
	private boolean isAutostartAvailable;

	/**
	 * True, if car mark available on device
	 */
	@SerializedName ("is_mark_available")
	private boolean isMarkAvailable;

	/**
	 * Device pin
	 */
	private String pin;

	/**
	 * Phone number in SIM card, installed to device
	 */
	private String msisdn;

	/**
	 * Device SIM balance currency
	 */
	private String currency;

	/**
	 * Phone of technical support
	 */
	private String tehsupport;

	/**
	 * Emergency number
	 */
	private String emergency;

	/**
	 * Time, until device doesn't exit from service mode
	 */
	@SerializedName ("debug_end")
	private String debugEnd;

	/**
	 * The last value in the parcel, written as an int after debugEnd.
	 */
	@SerializedName ("branding_id")
	private int brandingId;


	public NetDevice () {

		// Injects the Realm context only for proxy instances; plain instances skip it.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext ();
		}

	}


	public NetDevice (Parcel in) {

		// Injection happens before the realmSet$ calls, so a proxy has its context before any
		// field is written.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext ();
		}
		// Fields are restored through realmSet$ directly, because most of them have no public
		// setter.
		realmSet$id (in.readLong ());
		realmSet$type (in.readInt ());
		realmSet$model (in.readInt ());
		realmSet$serial (in.readLong ());
		realmSet$registrationKey (in.readString ());
		// -1 marks a missing date. writeToParcel sends -1 for a null created, so null comes back
		// as null, and any other value becomes a Date of those milliseconds.
		long tmpReged = in.readLong ();
		realmSet$created (tmpReged == -1 ? null : new Date (tmpReged));
		realmSet$kind (in.readInt ());
		// A non-zero byte reads back as true, matching the 1 or 0 written for each flag.
		realmSet$isAutostartAvailable (in.readByte () != 0);
		realmSet$isMarkAvailable (in.readByte () != 0);
		realmSet$pin (in.readString ());
		realmSet$msisdn (in.readString ());
		realmSet$currency (in.readString ());
		realmSet$tehsupport (in.readString ());
		realmSet$emergency (in.readString ());
		realmSet$debugEnd (in.readString ());
		realmSet$brandingId (in.readInt ());
	}


	public static final Creator<NetDevice> CREATOR = new Creator<NetDevice> () {
		@Override
		public NetDevice createFromParcel (Parcel in) {
			return new NetDevice (in);
		}


		@Override
		public NetDevice[] newArray (int size) {
			return new NetDevice[size];
		}
	};


	/**
	 * Public getters delegate to realmGet$, so reads pass through any override in a proxy
	 * subclass.
	 */
	public long getId () {

		return realmGet$id ();

	}


	public int getType () {

		return realmGet$type ();

	}


	public int getModel () {

		return realmGet$model ();

	}


	public long getSerial () {

		return realmGet$serial ();

	}


	public String getRegistrationKey () {

		return realmGet$registrationKey ();

	}


	public Date getCreated () {

		return realmGet$created ();

	}


	public int getKind () {

		return realmGet$kind ();

	}


	public boolean isAutostartAvailable () {

		return realmGet$isAutostartAvailable ();

	}


	public boolean isMarkAvailable () {

		return realmGet$isMarkAvailable ();

	}


	public String getPin () {

		return realmGet$pin ();

	}


	public String getMsisdn () {

		return realmGet$msisdn ();

	}


	public String getCurrency () {

		return realmGet$currency ();

	}


	public String getTehsupport () {

		return realmGet$tehsupport ();

	}


	public String getEmergency () {

		return realmGet$emergency ();

	}


	public String getDebugEnd () {

		return realmGet$debugEnd ();

	}


	public int getOperator () {

		return realmGet$operator ();

	}


	public boolean isHasInternetConnection () {

		return realmGet$hasInternetConnection ();

	}


	public int getBrandingId () {

		return realmGet$brandingId ();

	}


	/**
	 * Setters exist only for id and five string fields. Every other field is written by the Parcel
	 * constructor, deserialization or realmSet$.
	 */
	public void setId (long id) {

		realmSet$id (id);

	}


	public void setCurrency (String currency) {

		realmSet$currency (currency);

	}


	public void setTehsupport (String tehsupport) {

		realmSet$tehsupport (tehsupport);

	}


	public void setEmergency (String emergency) {

		realmSet$emergency (emergency);

	}


	public void setPin (String pin) {

		realmSet$pin (pin);

	}


	public void setMsisdn (String msisdn) {

		realmSet$msisdn (msisdn);

	}


	@Override
	public int describeContents () {

		return 0;

	}


	@Override
	public void writeToParcel (Parcel dest, int flags) {

		// Must mirror the Parcel constructor field for field; adding a value here without reading
		// it there shifts every later read.
		dest.writeLong (getId ());
		dest.writeInt (getType ());
		dest.writeInt (getModel ());
		dest.writeLong (getSerial ());
		dest.writeString (getRegistrationKey ());
		// A null date becomes -1; otherwise the epoch milliseconds are written, so a Date of 1000
		// ms writes 1000.
		dest.writeLong (getCreated () == null ? -1 : getCreated ().getTime ());
		dest.writeInt (getKind ());
		dest.writeByte ((byte) (isAutostartAvailable () ? 1 : 0));
		dest.writeByte ((byte) (isMarkAvailable () ? 1 : 0));
		dest.writeString (getPin ());
		dest.writeString (getMsisdn ());
		dest.writeString (getCurrency ());
		dest.writeString (getTehsupport ());
		dest.writeString (getEmergency ());
		dest.writeString (getDebugEnd ());
		dest.writeInt (getBrandingId ());

	}


	/**
	 * Plain field accessors that every getter, every setter and the Parcel constructor route
	 * through; they hold no logic of their own.
	 */
	public long realmGet$id () {

		return id;

	}


	public void realmSet$id (long id) {

		this.id = id;

	}


	public int realmGet$type () {

		return type;

	}


	public void realmSet$type (int type) {

		this.type = type;

	}


	public int realmGet$model () {

		return model;

	}


	public void realmSet$model (int model) {

		this.model = model;

	}


	public long realmGet$serial () {

		return serial;

	}


	public void realmSet$serial (long serial) {

		this.serial = serial;

	}


	public boolean realmGet$hasInternetConnection () {

		return hasInternetConnection;

	}


	public void realmSet$hasInternetConnection (boolean hasInternetConnection) {

		this.hasInternetConnection = hasInternetConnection;

	}


	public int realmGet$operator () {

		return operator;

	}


	public void realmSet$operator (int operator) {

		this.operator = operator;

	}


	public String realmGet$registrationKey () {

		return registrationKey;

	}


	public void realmSet$registrationKey (String registrationKey) {

		this.registrationKey = registrationKey;

	}


	public Date realmGet$created () {

		return created;

	}


	public void realmSet$created (Date created) {

		this.created = created;

	}


	public int realmGet$kind () {

		return kind;

	}


	public void realmSet$kind (int kind) {

		this.kind = kind;

	}


	public boolean realmGet$isAutostartAvailable () {

		return isAutostartAvailable;

	}


	public void realmSet$isAutostartAvailable (boolean isAutostartAvailable) {

		this.isAutostartAvailable = isAutostartAvailable;

	}


	public boolean realmGet$isMarkAvailable () {

		return isMarkAvailable;

	}


	public void realmSet$isMarkAvailable (boolean isMarkAvailable) {

		this.isMarkAvailable = isMarkAvailable;

	}


	public String realmGet$pin () {

		return pin;

	}


	public void realmSet$pin (String pin) {

		this.pin = pin;

	}


	public String realmGet$msisdn () {

		return msisdn;

	}


	public void realmSet$msisdn (String msisdn) {

		this.msisdn = msisdn;

	}


	public String realmGet$currency () {

		return currency;

	}


	public void realmSet$currency (String currency) {

		this.currency = currency;

	}


	public String realmGet$tehsupport () {

		return tehsupport;

	}


	public void realmSet$tehsupport (String tehsupport) {

		this.tehsupport = tehsupport;

	}


	public String realmGet$emergency () {

		return emergency;

	}


	public void realmSet$emergency (String emergency) {

		this.emergency = emergency;

	}


	public String realmGet$debugEnd () {

		return debugEnd;

	}


	public void realmSet$debugEnd (String debugEnd) {

		this.debugEnd = debugEnd;

	}


	public int realmGet$brandingId () {

		return brandingId;

	}


	public void realmSet$brandingId (int brandingId) {

		this.brandingId = brandingId;

	}

}
