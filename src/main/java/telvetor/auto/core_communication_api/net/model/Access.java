/*
 * Immutable value of nine permission flags that can travel between Android components as a
 * Parcelable. It is built from explicit flags or from a Parcel. writeToParcel and the Parcel
 * constructor must use the same order of nine bytes, so adding, removing or reordering a flag
 * means changing both together. equals and hashCode cover all nine flags, so instances with the
 * same flags are interchangeable as map keys.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import telvetor.auto.core_communication_api.net.interfaces.UserAccess;

public class Access implements UserAccess, Parcelable {
    /**
     * Every flag is final and set once by a constructor; there are no setters.
     */
    private final boolean isAccessShare;
    private final boolean isAccessState;
    private final boolean isAccessReport;
    private final boolean isAccessCommand;
    private final boolean isAccessHistory;
    private final boolean isAccessSettings;
    private final boolean isAccessFirmware;
    private final boolean isAccessLocation;
    private final boolean isAccessNotification;

    /**
     * All nine parameters are booleans, so swapped arguments still compile; the order here matches
     * the field and parcel order.
     */
    public Access(boolean isAccessShare,
                  boolean isAccessState,
                  boolean isAccessReport,
                  boolean isAccessCommand,
                  boolean isAccessHistory,
                  boolean isAccessSettings,
                  boolean isAccessFirmware,
                  boolean isAccessLocation,
                  boolean isAccessNotification) {
        this.isAccessShare = isAccessShare;
        this.isAccessState = isAccessState;
        this.isAccessReport = isAccessReport;
        this.isAccessCommand = isAccessCommand;
        this.isAccessHistory = isAccessHistory;
        this.isAccessSettings = isAccessSettings;
        this.isAccessFirmware = isAccessFirmware;
        this.isAccessLocation = isAccessLocation;
        this.isAccessNotification = isAccessNotification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Access)) return false;
        Access access = (Access) o;
        return isAccessShare == access.isAccessShare &&
                isAccessState == access.isAccessState &&
                isAccessReport == access.isAccessReport &&
                isAccessCommand == access.isAccessCommand &&
                isAccessHistory == access.isAccessHistory &&
                isAccessSettings == access.isAccessSettings &&
                isAccessFirmware == access.isAccessFirmware &&
                isAccessLocation == access.isAccessLocation &&
                isAccessNotification == access.isAccessNotification;
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                isAccessShare,
                isAccessState,
                isAccessReport,
                isAccessCommand,
                isAccessHistory,
                isAccessSettings,
                isAccessFirmware,
                isAccessLocation,
                isAccessNotification);
    }

    @Override
    public boolean isAccessCommand() {
        return isAccessCommand;
    }

    @Override
    public boolean isAccessFirmware() {
        return isAccessFirmware;
    }

    @Override
    public boolean isAccessHistory() {
        return isAccessHistory;
    }

    @Override
    public boolean isAccessLocation() {
        return isAccessLocation;
    }

    @Override
    public boolean isAccessNotification() {
        return isAccessNotification;
    }

    @Override
    public boolean isAccessReport() {
        return isAccessReport;
    }

    @Override
    public boolean isAccessSettings() {
        return isAccessSettings;
    }

    @Override
    public boolean isAccessShare() {
        return isAccessShare;
    }

    @Override
    public boolean isAccessState() {
        return isAccessState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isAccessShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAccessState ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAccessReport ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAccessCommand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAccessHistory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAccessSettings ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAccessFirmware ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAccessLocation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAccessNotification ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the nine bytes in write order, and any nonzero byte counts as true.
     */
    public Access(Parcel in) {
        this.isAccessShare = in.readByte() != 0;
        this.isAccessState = in.readByte() != 0;
        this.isAccessReport = in.readByte() != 0;
        this.isAccessCommand = in.readByte() != 0;
        this.isAccessHistory = in.readByte() != 0;
        this.isAccessSettings = in.readByte() != 0;
        this.isAccessFirmware = in.readByte() != 0;
        this.isAccessLocation = in.readByte() != 0;
        this.isAccessNotification = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<Access> CREATOR = new Creator<Access>() {
        @Override
        public Access createFromParcel(Parcel source) {
            return new Access(source);
        }

        @Override
        public Access[] newArray(int size) {
            return new Access[size];
        }
    };
}
