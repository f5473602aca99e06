/*
 * Holds a copy of twenty autostart-related values taken from a NetSettings and carries them
 * between Android components as a Parcelable. The NetSettings constructor snapshots the values,
 * and the setters then let a caller edit the copy without touching the source. The Parcel
 * constructor and writeToParcel must handle the same values in the same order and with the same
 * types. A change to one of them without the other shifts every later field and silently corrupts
 * the rebuilt object.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NetSettingsAutostartBody implements Parcelable {

    /**
     * Field declaration order does not matter; the parcel layout is fixed by writeToParcel and the
     * Parcel constructor, not by this list.
     */
    int tempengine;
    boolean cbstartonlowtempcabin;
    int tempcabinlow;
    boolean cbstartonhightempcabin;
    int tempcabinhigh;
    boolean cbautostartdisable;
    boolean cbstartonlowtemp;
    /**
     * The only float value, so it is the one slot read with readFloat; writing it as an int would
     * break every value after it.
     */
    float batterycharge;
    boolean cbstartonlowbattery;
    boolean cballowvoicehints;
    boolean cbturbotimer;
    int timepit;
    int timerstart;
    boolean cblightsinrstartmode;
    boolean cbstopengineondisarm;
    boolean cbignonshockenable;
    boolean cbdoorlockafterrstart;
    boolean cbignsupphbrake;
    boolean cbignsuppondooropen;
    boolean cbenginestopdoor;

    /**
     * Copies each value once, so later changes to netSettings are not seen here and setters on
     * this object do not reach netSettings.
     */
    public NetSettingsAutostartBody(NetSettings netSettings) {
        cbautostartdisable = netSettings.isCbautostartdisable();
        cbstartonlowtemp = netSettings.isCbstartonlowtemp();
        tempengine = netSettings.getTempengine();
        cbstartonlowtempcabin = netSettings.isCbstartonlowtempcabin();
        tempcabinlow = netSettings.getTempcabinlow();
        cbstartonhightempcabin = netSettings.isCbstartonhightempcabin();
        tempcabinhigh = netSettings.getTempcabinhigh();
        cbstartonlowbattery = netSettings.isCbstartonlowbattery();
        batterycharge = netSettings.getBatterycharge();
        timerstart = netSettings.getTimerstart();
        timepit = netSettings.getTimepit();
        cbturbotimer = netSettings.isCbturbotimer();
        cballowvoicehints = netSettings.isCballowvoicehints();
        cblightsinrstartmode = netSettings.isCblightsinrstartmode();
        cbstopengineondisarm = netSettings.isCbstopengineondisarm();
        cbignonshockenable = netSettings.isCbignonshockenable();
        cbdoorlockafterrstart = netSettings.isCbdoorlockafterrstart();
        cbignsupphbrake = netSettings.isCbignsupphbrake();
        cbignsuppondooropen = netSettings.isCbignsuppondooropen();
        cbenginestopdoor = netSettings.isCbenginestopdoor();
    }

    /**
     * Reads in exactly the order writeToParcel writes: byte, byte, int, byte, int, byte, int,
     * byte, float, int, int, then nine bytes, which is five ints, one float and fourteen flags.
     */
    public NetSettingsAutostartBody(Parcel in) {
        // Any nonzero byte reads as true, so a written 1 becomes true and 0 becomes false.
        cbautostartdisable = in.readByte() != 0;
        cbstartonlowtemp = in.readByte() != 0;
        tempengine = in.readInt();
        cbstartonlowtempcabin = in.readByte() != 0;
        tempcabinlow = in.readInt();
        cbstartonhightempcabin = in.readByte() != 0;
        tempcabinhigh = in.readInt();
        cbstartonlowbattery = in.readByte() != 0;
        batterycharge = in.readFloat();
        // timerstart comes before timepit here and in writeToParcel, unlike the field
        // declarations; both are ints, so swapping one side would exchange their values without
        // any error.
        timerstart= in.readInt();
        timepit = in.readInt();
        // The nine trailing flags, from cbturbotimer to cbenginestopdoor, are one byte each and
        // must stay in this sequence.
        cbturbotimer = in.readByte() != 0;
        cballowvoicehints = in.readByte() != 0;
        cblightsinrstartmode = in.readByte() != 0;
        cbstopengineondisarm = in.readByte() != 0;
        cbignonshockenable = in.readByte() != 0;
        cbdoorlockafterrstart = in.readByte() != 0;
        cbignsupphbrake = in.readByte() != 0;
        cbignsuppondooropen = in.readByte() != 0;
        cbenginestopdoor = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as a single byte, 1 for true and 0 for false, since the matching
        // reads use readByte.
        dest.writeByte((byte) (cbautostartdisable ? 1 : 0));
        dest.writeByte((byte) (cbstartonlowtemp ? 1 : 0));
        dest.writeInt(tempengine);
        dest.writeByte((byte) (cbstartonlowtempcabin ? 1 : 0));
        dest.writeInt(tempcabinlow);
        dest.writeByte((byte) (cbstartonhightempcabin ? 1 : 0));
        dest.writeInt(tempcabinhigh);
        dest.writeByte((byte) (cbstartonlowbattery ? 1 : 0));
        // Written between the cbstartonlowbattery byte and the timerstart int, matching the
        // readFloat position in the Parcel constructor.
        dest.writeFloat(batterycharge);
        dest.writeInt(timerstart);
        dest.writeInt(timepit);
        dest.writeByte((byte) (cbturbotimer ? 1 : 0));
        dest.writeByte((byte) (cballowvoicehints ? 1 : 0));
        dest.writeByte((byte) (cblightsinrstartmode ? 1 : 0));
        dest.writeByte((byte) (cbstopengineondisarm ? 1 : 0));
        dest.writeByte((byte) (cbignonshockenable ? 1 : 0));
        dest.writeByte((byte) (cbdoorlockafterrstart ? 1 : 0));
        dest.writeByte((byte) (cbignsupphbrake ? 1 : 0));
        dest.writeByte((byte) (cbignsuppondooropen ? 1 : 0));
        dest.writeByte((byte) (cbenginestopdoor ? 1 : 0));

    }

    /**
     * Returns 0 because the object holds only primitives and writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the object through this public static CREATOR; without it, reading the
     * object back from a Parcel fails.
     */
    public static final Creator<NetSettingsAutostartBody> CREATOR = new Creator<NetSettingsAutostartBody>() {
        @Override
        public NetSettingsAutostartBody createFromParcel(Parcel in) {
            return new NetSettingsAutostartBody(in);
        }

        @Override
        public NetSettingsAutostartBody[] newArray(int size) {
            return new NetSettingsAutostartBody[size];
        }
    };

    /**
     * The plain getters return the current values, which are either copied from NetSettings, read
     * from a Parcel or changed by a setter.
     */
    public float getBatterycharge() {
        return batterycharge;
    }

    public int getTempcabinhigh() {
        return tempcabinhigh;
    }

    public int getTempcabinlow() {
        return tempcabinlow;
    }

    public int getTempengine() {
        return tempengine;
    }

    public int getTimepit() {
        return timepit;
    }

    public int getTimerstart() {
        return timerstart;
    }

    public boolean isCballowvoicehints() {
        return cballowvoicehints;
    }

    public boolean isCbautostartdisable() {
        return cbautostartdisable;
    }

    public boolean isCbdoorlockafterrstart() {
        return cbdoorlockafterrstart;
    }

    public boolean isCbenginestopdoor() {
        return cbenginestopdoor;
    }

    public boolean isCbignonshockenable() {
        return cbignonshockenable;
    }

    public boolean isCbignsupphbrake() {
        return cbignsupphbrake;
    }

    public boolean isCbignsuppondooropen() {
        return cbignsuppondooropen;
    }

    public boolean isCblightsinrstartmode() {
        return cblightsinrstartmode;
    }

    public boolean isCbstartonhightempcabin() {
        return cbstartonhightempcabin;
    }

    public boolean isCbstartonlowbattery() {
        return cbstartonlowbattery;
    }

    public boolean isCbstartonlowtemp() {
        return cbstartonlowtemp;
    }

    public boolean isCbstartonlowtempcabin() {
        return cbstartonlowtempcabin;
    }

    public boolean isCbstopengineondisarm() {
        return cbstopengineondisarm;
    }

    public boolean isCbturbotimer() {
        return cbturbotimer;
    }

    /**
     * The setters only change this copy, and any change is carried along the next time the object
     * is written to a Parcel.
     */
    public void setBatterycharge(float batterycharge) {
        this.batterycharge = batterycharge;
    }

    public void setCballowvoicehints(boolean cballowvoicehints) {
        this.cballowvoicehints = cballowvoicehints;
    }

    public void setCbautostartdisable(boolean cbautostartdisable) {
        this.cbautostartdisable = cbautostartdisable;
    }

    public void setCbdoorlockafterrstart(boolean cbdoorlockafterrstart) {
        this.cbdoorlockafterrstart = cbdoorlockafterrstart;
    }

    public void setCbenginestopdoor(boolean cbenginestopdoor) {
        this.cbenginestopdoor = cbenginestopdoor;
    }

    public void setCbignonshockenable(boolean cbignonshockenable) {
        this.cbignonshockenable = cbignonshockenable;
    }

    public void setCbignsupphbrake(boolean cbignsupphbrake) {
        this.cbignsupphbrake = cbignsupphbrake;
    }

    public void setCbignsuppondooropen(boolean cbignsuppondooropen) {
        this.cbignsuppondooropen = cbignsuppondooropen;
    }

    public void setCblightsinrstartmode(boolean cblightsinrstartmode) {
        this.cblightsinrstartmode = cblightsinrstartmode;
    }

    public void setCbstartonhightempcabin(boolean cbstartonhightempcabin) {
        this.cbstartonhightempcabin = cbstartonhightempcabin;
    }

    public void setCbstartonlowbattery(boolean cbstartonlowbattery) {
        this.cbstartonlowbattery = cbstartonlowbattery;
    }

    public void setCbstartonlowtemp(boolean cbstartonlowtemp) {
        this.cbstartonlowtemp = cbstartonlowtemp;
    }

    public void setCbstartonlowtempcabin(boolean cbstartonlowtempcabin) {
        this.cbstartonlowtempcabin = cbstartonlowtempcabin;
    }

    public void setCbstopengineondisarm(boolean cbstopengineondisarm) {
        this.cbstopengineondisarm = cbstopengineondisarm;
    }

    public void setCbturbotimer(boolean cbturbotimer) {
        this.cbturbotimer = cbturbotimer;
    }

    public void setTempcabinhigh(int tempcabinhigh) {
        this.tempcabinhigh = tempcabinhigh;
    }

    public void setTempcabinlow(int tempcabinlow) {
        this.tempcabinlow = tempcabinlow;
    }

    public void setTempengine(int tempengine) {
        this.tempengine = tempengine;
    }

    public void setTimepit(int timepit) {
        this.timepit = timepit;
    }

    public void setTimerstart(int timerstart) {
        this.timerstart = timerstart;
    }
}
