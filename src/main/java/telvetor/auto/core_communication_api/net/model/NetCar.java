/*
 * Holds one car record that Gson maps from JSON through the SerializedName keys, that Realm stores
 * with id as its primary key, and that Android passes between components as a Parcelable. The
 * public getters and setters, the constructors, equals, hashCode and writeToParcel all go through
 * the realmGet$ and realmSet$ methods, which read and write the fields. The parcel constructor
 * reads values in exactly the order writeToParcel writes them, and a presence byte precedes the
 * nullable role and odometer. getAccess gathers the nine access flags into one Access value, and
 * isOwner compares the role with a fixed code.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import telvetor.auto.core_communication_api.net.interfaces.UserAccess;

/**
 * The UserAccess methods are the nine isAccess* methods, each returning one stored flag.
 */
public class NetCar extends RealmObject implements UserAccess, Parcelable {

    /**
     * The role value isOwner treats as ownership; it is private, so isOwner is the only place in
     * this class that compares with it.
     */
    private static final int ACCESS_OWNER = 1;

    /**
     * Codes that getFuelType may hold; setFuelType stores any int without checking it against
     * them.
     */
    public static final int FUEL_TYPE_DIESEL = 1;
    public static final int FUEL_TYPE_92 = 3;
    public static final int FUEL_TYPE_95 = 4;
    public static final int FUEL_TYPE_98 = 5;

    /**
     * Android calls createFromParcel to rebuild a car sent as a Parcelable, and this delegates to
     * the parcel constructor, so both depend on the same read order.
     */
    public static final Creator<NetCar> CREATOR = new Creator<NetCar>() {
        @Override
        public NetCar createFromParcel(Parcel in) {
            return new NetCar(in);
        }

        @Override
        public NetCar[] newArray(int size) {
            return new NetCar[size];
        }
    };

    /**
     * Both the Realm primary key and the JSON "id"; it is also the first value written to and read
     * from a parcel.
     */
    @PrimaryKey
    @SerializedName("id")
    private long id;
    /**
     * Boxed so a missing role stays null rather than becoming 0; equals uses Objects.equals and
     * isOwner compares through Integer.equals, so neither unboxes it.
     */
    @SerializedName("role")
    private Integer role;
    @SerializedName("registration_id")
    private String registrationId;
    @SerializedName("registration_certificate_id")
    private String registrationCertificateId;
    @SerializedName("name")
    private String name;
    @SerializedName("body_style")
    private int bodyStyle;
    @SerializedName("body_color")
    private int bodyColor;
    /**
     * No SerializedName, so Gson uses the field name "vin" as the JSON key unless its naming
     * policy is changed.
     */
    private String vin;
    @SerializedName("is_vin_editable")
    private boolean isVinEditable;
    @SerializedName("photo")
    private String photo;
    /**
     * Boxed and nullable like role, so the parcel code writes a presence byte before it.
     */
    @SerializedName("odometer")
    private Integer odometer;
    @SerializedName("owner")
    private NetCarOwner owner;
    @SerializedName("fuel_type")
    private int fuelType;

    /**
     * Nine access flags, exposed one by one through the isAccess* methods and together through
     * getAccess.
     */
    @SerializedName("access_share")
    private boolean accessShare;
    @SerializedName("access_state")
    private boolean accessState;
    @SerializedName("access_report")
    private boolean accessReport;
    @SerializedName("access_command")
    private boolean accessCommand;
    @SerializedName("access_history")
    private boolean accessHistory;
    @SerializedName("access_settings")
    private boolean accessSettings;
    @SerializedName("access_firmware")
    private boolean accessFirmware;
    @SerializedName("access_location")
    private boolean accessLocation;
    @SerializedName("access_notification")
    private boolean accessNotification;

    @SerializedName("fuel_tank_capacity")
    private int fuelTankCapacity;
    @SerializedName("fuel_percent_a")
    private float fuelPercentA;
    @SerializedName("fuel_percent_b")
    private float fuelPercentB;

    /**
     * No SerializedName, so the JSON key is the field name "device"; it is the last value in the
     * parcel.
     */
    private NetDevice device;

    /**
     * Starts with the VIN editable. When Gson builds a car through this constructor and the JSON
     * lacks "is_vin_editable", the flag stays true; all other fields keep their zero, false or
     * null defaults.
     */
    public NetCar() {
        realmSet$isVinEditable(true);
    }

    /**
     * Sets only the name, the owner and history access. isVinEditable is not set here, so it stays
     * false, unlike with the no-arg constructor, and id stays 0.
     */
    public NetCar(String name, NetCarOwner owner) {
        setName(name);
        realmSet$owner(owner);
        realmSet$accessHistory(true);
    }

    /**
     * Each read must match writeToParcel in position and type; adding, removing or reordering a
     * field in one method without the other shifts every later value.
     */
    public NetCar(Parcel in) {
        setId(in.readLong());
        // A presence byte of 0 means the role was null and no int follows. For example, a null
        // role takes one byte, while role 1 takes a byte of 1 followed by the int 1.
        if (in.readByte() == 0) {
            realmSet$role(null);
        } else {
            realmSet$role(in.readInt());
        }
        setRegistrationId(in.readString());
        setRegistrationCertificateId(in.readString());
        setName(in.readString());
        setVin(in.readString());
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        setVinEditable(in.readByte() != 0);
        setPhoto(in.readString());
        if (in.readByte() == 0) {
            realmSet$odometer(null);
        } else {
            realmSet$odometer(in.readInt());
        }
        // Passes NetCarOwner's class loader so readParcelable can find that class and its CREATOR;
        // a null owner written by writeParcelable reads back as null.
        realmSet$owner(in.readParcelable(NetCarOwner.class.getClassLoader()));
        setFuelType(in.readInt());
        realmSet$accessShare(in.readByte() != 0);
        realmSet$accessState(in.readByte() != 0);
        realmSet$accessReport(in.readByte() != 0);
        realmSet$accessCommand(in.readByte() != 0);
        realmSet$accessHistory(in.readByte() != 0);
        realmSet$accessSettings(in.readByte() != 0);
        realmSet$accessFirmware(in.readByte() != 0);
        realmSet$accessLocation(in.readByte() != 0);
        realmSet$accessNotification(in.readByte() != 0);
        setFuelTankCapacity(in.readInt());
        realmSet$fuelPercentA(in.readFloat());
        realmSet$fuelPercentB(in.readFloat());
        // Body style and color come after the fuel fields in the parcel even though they are
        // declared earlier; the order follows writeToParcel, not the field order.
        setBodyStyle(in.readInt());
        setBodyColor(in.readInt());
        realmSet$device(in.readParcelable(NetDevice.class.getClassLoader()));
    }

    /**
     * Builds a new Access on each call, so later changes to the flags do not reach a value already
     * returned; the arguments must stay in the order of Access's constructor parameters.
     */
    public Access getAccess() {
        return new Access(
                isAccessShare(),
                isAccessState(),
                isAccessReport(),
                isAccessCommand(),
                isAccessHistory(),
                isAccessSettings(),
                isAccessFirmware(),
                isAccessLocation(),
                isAccessNotification()
        );
    }

    public int getBodyColor() {
        return realmGet$bodyColor();
    }

    public int getBodyStyle() {
        return realmGet$bodyStyle();
    }

    public NetDevice getDevice() {
        return realmGet$device();
    }

    public float getFuelPercentA() {
        return realmGet$fuelPercentA();
    }

    public float getFuelPercentB() {
        return realmGet$fuelPercentB();
    }

    public int getFuelTankCapacity() {
        return realmGet$fuelTankCapacity();
    }

    public int getFuelType() {
        return realmGet$fuelType();
    }

    public long getId() {
        return realmGet$id();
    }

    /**
     * Reads the flag set by setVinEditable and the constructors.
     */
    public boolean getIsVinEditable() {
        return realmGet$isVinEditable();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * May return null, so a caller that assigns the result to an int gets a NullPointerException.
     */
    public Integer getOdometer() {
        return realmGet$odometer();
    }

    public NetCarOwner getOwner() {
        return realmGet$owner();
    }

    public String getPhoto() {
        return realmGet$photo();
    }

    public String getRegistrationCertificateId() {
        return realmGet$registrationCertificateId();
    }

    public String getRegistrationId() {
        return realmGet$registrationId();
    }

    public Integer getRole() {
        return realmGet$role();
    }

    public String getVin() {
        return realmGet$vin();
    }

    /**
     * Returns false for a car whose role is null instead of unboxing the role.
     */
    public boolean isOwner() {
        // Integer.valueOf(ACCESS_OWNER).equals(role) gives true for role 1 and false for role 2 or
        // null.
        return Integer.valueOf(ACCESS_OWNER).equals(realmGet$role());
    }

    public void setBodyColor(int bodyColor) {
        realmSet$bodyColor(bodyColor);
    }

    public void setBodyStyle(int bodyStyle) {
        realmSet$bodyStyle(bodyStyle);
    }

    public void setFuelTankCapacity(int fuelTankCapacity) {
        realmSet$fuelTankCapacity(fuelTankCapacity);
    }

    public void setFuelType(int fuelType) {
        realmSet$fuelType(fuelType);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
    }

    public void setRegistrationCertificateId(String registrationCertificateId) {
        realmSet$registrationCertificateId(registrationCertificateId);
    }

    public void setRegistrationId(String registrationId) {
        realmSet$registrationId(registrationId);
    }

    public void setVin(String vin) {
        realmSet$vin(vin);
    }

    public void setVinEditable(boolean vinEditable) {
        realmSet$isVinEditable(vinEditable);
    }

    /**
     * Hashes the same 26 values that equals compares, so equal cars give equal hashes. Primitives
     * are boxed by Objects.hash, and owner and device add their own hashCode, so a change inside
     * either one changes this hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                realmGet$id(),
                realmGet$role(),
                realmGet$registrationId(),
                realmGet$registrationCertificateId(),
                realmGet$name(),
                realmGet$vin(),
                realmGet$isVinEditable(),
                realmGet$photo(),
                realmGet$odometer(),
                realmGet$owner(),
                realmGet$fuelType(),
                realmGet$accessShare(),
                realmGet$accessState(),
                realmGet$accessReport(),
                realmGet$accessCommand(),
                realmGet$accessHistory(),
                realmGet$accessSettings(),
                realmGet$accessFirmware(),
                realmGet$accessLocation(),
                realmGet$accessNotification(),
                realmGet$fuelTankCapacity(),
                realmGet$fuelPercentA(),
                realmGet$fuelPercentB(),
                realmGet$bodyStyle(),
                realmGet$bodyColor(),
                realmGet$device());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rather than a class check, so an instance of a subclass can equal a plain
        // NetCar.
        if (!(o instanceof NetCar)) {
            return false;
        }
        NetCar car = ((NetCar) o);
        // Compares every field, not just id, so two copies of the same car differ as soon as any
        // flag, number or string differs.
        return realmGet$id() == car.realmGet$id() &&
                realmGet$isVinEditable() == car.realmGet$isVinEditable() &&
                realmGet$fuelType() == car.realmGet$fuelType() &&
                realmGet$accessShare() == car.realmGet$accessShare() &&
                realmGet$accessState() == car.realmGet$accessState() &&
                realmGet$accessReport() == car.realmGet$accessReport() &&
                realmGet$accessCommand() == car.realmGet$accessCommand() &&
                realmGet$accessHistory() == car.realmGet$accessHistory() &&
                realmGet$accessSettings() == car.realmGet$accessSettings() &&
                realmGet$accessFirmware() == car.realmGet$accessFirmware() &&
                realmGet$accessLocation() == car.realmGet$accessLocation() &&
                realmGet$accessNotification() == car.realmGet$accessNotification() &&
                realmGet$fuelTankCapacity() == car.realmGet$fuelTankCapacity() &&
                Float.compare(car.realmGet$fuelPercentA(), realmGet$fuelPercentA()) == 0 &&
                Float.compare(car.realmGet$fuelPercentB(), realmGet$fuelPercentB()) == 0 &&
                realmGet$bodyStyle() == car.realmGet$bodyStyle() &&
                realmGet$bodyColor() == car.realmGet$bodyColor() &&
                Objects.equals(realmGet$role(), car.realmGet$role()) &&
                Objects.equals(realmGet$registrationId(), car.realmGet$registrationId()) &&
                Objects.equals(realmGet$registrationCertificateId(), car.realmGet$registrationCertificateId()) &&
                Objects.equals(realmGet$name(), car.realmGet$name()) &&
                Objects.equals(realmGet$vin(), car.realmGet$vin()) &&
                Objects.equals(realmGet$photo(), car.realmGet$photo()) &&
                Objects.equals(realmGet$odometer(), car.realmGet$odometer()) &&
                Objects.equals(realmGet$owner(), car.realmGet$owner()) &&
                Objects.equals(realmGet$device(), car.realmGet$device());
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$id());
        // Writes a 0 byte for a null role, otherwise a 1 byte and then the int; the parcel
        // constructor relies on this byte to know whether an int follows.
        if (realmGet$role() == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(realmGet$role());
        }
        dest.writeString(realmGet$registrationId());
        dest.writeString(realmGet$registrationCertificateId());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$vin());
        dest.writeByte(realmGet$isVinEditable() ? (byte) 1 : (byte) 0);
        dest.writeString(realmGet$photo());
        if (realmGet$odometer() == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(realmGet$odometer());
        }
        // writeParcelable records the owner's class before its contents, which lets the parcel
        // constructor rebuild it with readParcelable, and it also handles a null owner.
        dest.writeParcelable(realmGet$owner(), flags);
        dest.writeInt(realmGet$fuelType());
        dest.writeByte(realmGet$accessShare() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$accessState() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$accessReport() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$accessCommand() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$accessHistory() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$accessSettings() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$accessFirmware() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$accessLocation() ? (byte) 1 : (byte) 0);
        dest.writeByte(realmGet$accessNotification() ? (byte) 1 : (byte) 0);
        // The capacity and both fuel percentages must stay in this order, matching the
        // setFuelTankCapacity, realmSet$fuelPercentA and realmSet$fuelPercentB calls in the parcel
        // constructor.
        dest.writeInt(realmGet$fuelTankCapacity());
        dest.writeFloat(realmGet$fuelPercentA());
        dest.writeFloat(realmGet$fuelPercentB());
        dest.writeInt(realmGet$bodyStyle());
        dest.writeInt(realmGet$bodyColor());
        dest.writeParcelable(realmGet$device(), flags);
    }

    @Override
    public boolean isAccessShare() {
        return realmGet$accessShare();
    }

    @Override
    public boolean isAccessState() {
        return realmGet$accessState();
    }

    @Override
    public boolean isAccessReport() {
        return realmGet$accessReport();
    }

    @Override
    public boolean isAccessCommand() {
        return realmGet$accessCommand();
    }

    @Override
    public boolean isAccessHistory() {
        return realmGet$accessHistory();
    }

    @Override
    public boolean isAccessSettings() {
        return realmGet$accessSettings();
    }

    @Override
    public boolean isAccessFirmware() {
        return realmGet$accessFirmware();
    }

    @Override
    public boolean isAccessLocation() {
        return realmGet$accessLocation();
    }

    @Override
    public boolean isAccessNotification() {
        return realmGet$accessNotification();
    }

    /**
     * The realmGet$ methods return the fields directly; every public getter, equals, hashCode and
     * writeToParcel read through them.
     */
    public boolean realmGet$accessCommand() {
        return accessCommand;
    }

    public boolean realmGet$accessFirmware() {
        return accessFirmware;
    }

    public boolean realmGet$accessHistory() {
        return accessHistory;
    }

    public boolean realmGet$accessLocation() {
        return accessLocation;
    }

    public boolean realmGet$accessNotification() {
        return accessNotification;
    }

    public boolean realmGet$accessReport() {
        return accessReport;
    }

    public boolean realmGet$accessSettings() {
        return accessSettings;
    }

    public boolean realmGet$accessShare() {
        return accessShare;
    }

    public boolean realmGet$accessState() {
        return accessState;
    }

    public int realmGet$bodyColor() {
        return bodyColor;
    }

    public int realmGet$bodyStyle() {
        return bodyStyle;
    }

    public NetDevice realmGet$device() {
        return device;
    }

    public float realmGet$fuelPercentA() {
        return fuelPercentA;
    }

    public float realmGet$fuelPercentB() {
        return fuelPercentB;
    }

    public int realmGet$fuelTankCapacity() {
        return fuelTankCapacity;
    }

    public int realmGet$fuelType() {
        return fuelType;
    }

    public long realmGet$id() {
        return id;
    }

    public boolean realmGet$isVinEditable() {
        return isVinEditable;
    }

    public String realmGet$name() {
        return name;
    }

    public Integer realmGet$odometer() {
        return odometer;
    }

    public NetCarOwner realmGet$owner() {
        return owner;
    }

    public String realmGet$photo() {
        return photo;
    }

    public String realmGet$registrationCertificateId() {
        return registrationCertificateId;
    }

    public String realmGet$registrationId() {
        return registrationId;
    }

    public Integer realmGet$role() {
        return role;
    }

    public String realmGet$vin() {
        return vin;
    }

    /**
     * The realmSet$ methods assign the fields directly and do no checks. Some fields, such as
     * role, owner and the access flags, have no public setter here and are set only through these
     * methods.
     */
    public void realmSet$accessCommand(boolean accessCommand) {
        this.accessCommand = accessCommand;
    }

    public void realmSet$accessFirmware(boolean accessFirmware) {
        this.accessFirmware = accessFirmware;
    }

    public void realmSet$accessHistory(boolean accessHistory) {
        this.accessHistory = accessHistory;
    }

    public void realmSet$accessLocation(boolean accessLocation) {
        this.accessLocation = accessLocation;
    }

    public void realmSet$accessNotification(boolean accessNotification) {
        this.accessNotification = accessNotification;
    }

    public void realmSet$accessReport(boolean accessReport) {
        this.accessReport = accessReport;
    }

    public void realmSet$accessSettings(boolean accessSettings) {
        this.accessSettings = accessSettings;
    }

    public void realmSet$accessShare(boolean accessShare) {
        this.accessShare = accessShare;
    }

    public void realmSet$accessState(boolean accessState) {
        this.accessState = accessState;
    }

    public void realmSet$bodyColor(int bodyColor) {
        this.bodyColor = bodyColor;
    }

    public void realmSet$bodyStyle(int bodyStyle) {
        this.bodyStyle = bodyStyle;
    }

    public void realmSet$device(NetDevice device) {
        this.device = device;
    }

    public void realmSet$fuelPercentA(float fuelPercentA) {
        this.fuelPercentA = fuelPercentA;
    }

    public void realmSet$fuelPercentB(float fuelPercentB) {
        this.fuelPercentB = fuelPercentB;
    }

    public void realmSet$fuelTankCapacity(int fuelTankCapacity) {
        this.fuelTankCapacity = fuelTankCapacity;
    }

    public void realmSet$fuelType(int fuelType) {
        this.fuelType = fuelType;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$isVinEditable(boolean isVinEditable) {
        this.isVinEditable = isVinEditable;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$odometer(Integer odometer) {
        this.odometer = odometer;
    }

    public void realmSet$owner(NetCarOwner owner) {
        this.owner = owner;
    }

    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    public void realmSet$registrationCertificateId(String registrationCertificateId) {
        this.registrationCertificateId = registrationCertificateId;
    }

    public void realmSet$registrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void realmSet$role(Integer role) {
        this.role = role;
    }

    public void realmSet$vin(String vin) {
        this.vin = vin;
    }
}
