/*
 * Holds a flat set of boolean, int, float and String settings values, plus a list of
 * NetRemoteStartTimer entries, and carries them through an Android Parcel. Callers either fill a
 * new instance through its setters or get one rebuilt from a parcel. writeToParcel sends the
 * fields in declaration order, and CREATOR hands the parcel to the Parcel constructor, which reads
 * them back in that same order, because a Parcel stores no field names. equals and hashCode both
 * cover every field, so two instances are equal only when all values, the timer list and the ussd
 * string match.
 */
package telvetor.auto.core_communication_api.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Mutable value holder: each field is private and reached only through its getter and setter, and
 * none of them checks ranges or nulls, so any int, float or String a caller passes is stored and
 * later parcelled as is. An instance from the no-argument constructor starts with every boolean
 * false, every number zero, and both the timer list and ussd null, so code reading a fresh
 * instance must handle those two nulls.
 */
public class NetSettings implements Parcelable {
    private boolean cbautostartdisable;
    private boolean cbstartonlowtemp;
    private int tempengine;
    private boolean cbstartonlowtempcabin;
    private int tempcabinlow;
    private boolean cbstartonhightempcabin;
    private int tempcabinhigh;
    private boolean cbstartonlowbattery;
    /**
     * One of the float fields, together with batteryalarmlevel, mic and fromgsm, that equals
     * compares with Float.compare rather than with !=. That choice changes the outcome for NaN and
     * for signed zero, as traced in equals.
     */
    private float batterycharge;
    private int timerstart;
    private int timepit;
    private boolean cbturbotimer;
    private boolean cballowvoicehints;
    private boolean cblightsinrstartmode;
    private boolean cbstopengineondisarm;
    private boolean cbignonshockenable;
    private boolean cbdoorlockafterrstart;
    private boolean cbignsupphbrake;
    private boolean cbignsuppondooropen;
    private boolean cbenginestopdoor;
    /**
     * Besides ussd, this is the only reference-typed field, so it may be null; equals, hashCode
     * and the parcel code each treat null on their own terms. The list is held by reference and is
     * not copied, so any other holder of the same list can change this object's contents, and with
     * them its equality and hash.
     */
    private ArrayList<NetRemoteStartTimer> remote_start_timers;
    private boolean cbsequnlock;
    private boolean cblockonmove;
    private boolean cblockonengine;
    private boolean cbunlockondooropen;
    private boolean cbservicehoodopen;
    private boolean cblockaftertrunk;
    private boolean cbsoundonarm;
    private boolean cblightsonarm;
    private boolean cbselfdisarm;
    private boolean cbselfdisarmautostart;
    private boolean cbselfarm;
    private boolean cbselfarmsound;
    private boolean cbslavewithtagonly;
    private boolean cbsoundonalarm;
    private boolean cblightsonalarm;
    private boolean cbsoundonimpact;
    private boolean cbsmscoordenable;
    private int alarmtime;
    private float batteryalarmlevel;
    private int button2cmd;
    private boolean cbahj;
    private boolean cbimmobilizer;
    private boolean cbdiagenable;
    private int diagtime;
    private int gsmwaitanswertimeout;
    private int gsmhanguptimeout;
    /**
     * May be null, both by default and after setUssd(null). writeString and readString carry null
     * across the parcel, and equals and hashCode treat null as its own value, distinct from any
     * string.
     */
    private String ussd;
    private boolean cbgprsroamenable;
    private boolean cbcallroamenable;
    private boolean cbsmsroamenable;
    private int gpsresolution;
    private int inroadtimeout;
    private boolean cbshocknotifydisable;
    private int shocksensivity_notify;
    private boolean cbshockalarmdisable;
    private int shocksensivity_alarm;
    private int shockdisabletime;
    private boolean cbmotionalarmdisable;
    private int motionsensivity;
    private float mic;
    private float fromgsm;

    public boolean isCbautostartdisable() {
        return this.cbautostartdisable;
    }

    public void setCbautostartdisable(final boolean cbautostartdisable) {
        this.cbautostartdisable = cbautostartdisable;
    }

    public boolean isCbstartonlowtemp() {
        return this.cbstartonlowtemp;
    }

    public void setCbstartonlowtemp(final boolean cbstartonlowtemp) {
        this.cbstartonlowtemp = cbstartonlowtemp;
    }

    public int getTempengine() {
        return this.tempengine;
    }

    public void setTempengine(final int tempengine) {
        this.tempengine = tempengine;
    }

    public boolean isCbstartonlowtempcabin() {
        return this.cbstartonlowtempcabin;
    }

    public void setCbstartonlowtempcabin(final boolean cbstartonlowtempcabin) {
        this.cbstartonlowtempcabin = cbstartonlowtempcabin;
    }

    public int getTempcabinlow() {
        return this.tempcabinlow;
    }

    public void setTempcabinlow(final int tempcabinlow) {
        this.tempcabinlow = tempcabinlow;
    }

    public boolean isCbstartonhightempcabin() {
        return this.cbstartonhightempcabin;
    }

    public void setCbstartonhightempcabin(final boolean cbstartonhightempcabin) {
        this.cbstartonhightempcabin = cbstartonhightempcabin;
    }

    public int getTempcabinhigh() {
        return this.tempcabinhigh;
    }

    public void setTempcabinhigh(final int tempcabinhigh) {
        this.tempcabinhigh = tempcabinhigh;
    }

    public boolean isCbstartonlowbattery() {
        return this.cbstartonlowbattery;
    }

    public void setCbstartonlowbattery(final boolean cbstartonlowbattery) {
        this.cbstartonlowbattery = cbstartonlowbattery;
    }

    public float getBatterycharge() {
        return this.batterycharge;
    }

    public void setBatterycharge(final float batterycharge) {
        this.batterycharge = batterycharge;
    }

    public int getTimerstart() {
        return this.timerstart;
    }

    public void setTimerstart(final int timerstart) {
        this.timerstart = timerstart;
    }

    public int getTimepit() {
        return this.timepit;
    }

    public void setTimepit(final int timepit) {
        this.timepit = timepit;
    }

    public boolean isCbturbotimer() {
        return this.cbturbotimer;
    }

    public void setCbturbotimer(final boolean cbturbotimer) {
        this.cbturbotimer = cbturbotimer;
    }

    public boolean isCballowvoicehints() {
        return this.cballowvoicehints;
    }

    public void setCballowvoicehints(final boolean cballowvoicehints) {
        this.cballowvoicehints = cballowvoicehints;
    }

    public boolean isCblightsinrstartmode() {
        return this.cblightsinrstartmode;
    }

    public void setCblightsinrstartmode(final boolean cblightsinrstartmode) {
        this.cblightsinrstartmode = cblightsinrstartmode;
    }

    public boolean isCbstopengineondisarm() {
        return this.cbstopengineondisarm;
    }

    public void setCbstopengineondisarm(final boolean cbstopengineondisarm) {
        this.cbstopengineondisarm = cbstopengineondisarm;
    }

    public boolean isCbignonshockenable() {
        return this.cbignonshockenable;
    }

    public void setCbignonshockenable(final boolean cbignonshockenable) {
        this.cbignonshockenable = cbignonshockenable;
    }

    public boolean isCbdoorlockafterrstart() {
        return this.cbdoorlockafterrstart;
    }

    public void setCbdoorlockafterrstart(final boolean cbdoorlockafterrstart) {
        this.cbdoorlockafterrstart = cbdoorlockafterrstart;
    }

    public boolean isCbignsupphbrake() {
        return this.cbignsupphbrake;
    }

    public void setCbignsupphbrake(final boolean cbignsupphbrake) {
        this.cbignsupphbrake = cbignsupphbrake;
    }

    public boolean isCbignsuppondooropen() {
        return this.cbignsuppondooropen;
    }

    public void setCbignsuppondooropen(final boolean cbignsuppondooropen) {
        this.cbignsuppondooropen = cbignsuppondooropen;
    }

    public boolean isCbenginestopdoor() {
        return this.cbenginestopdoor;
    }

    public void setCbenginestopdoor(final boolean cbenginestopdoor) {
        this.cbenginestopdoor = cbenginestopdoor;
    }

    /**
     * Returns the stored list itself, so adding or removing timers through it changes this
     * settings object directly, including what writeToParcel later sends and what equals and
     * hashCode see.
     */
    public ArrayList<NetRemoteStartTimer> getRemoteStartTimers() {
        return this.remote_start_timers;
    }

    /**
     * Stores the caller's list by reference without copying. Null is accepted and is written to
     * the parcel as an absent list, which the Parcel constructor reads back as null rather than as
     * an empty list.
     */
    public void setRemote_start_timers(final ArrayList<NetRemoteStartTimer> remote_start_timers) {
        this.remote_start_timers = remote_start_timers;
    }

    public boolean isCbsequnlock() {
        return this.cbsequnlock;
    }

    public void setCbsequnlock(final boolean cbsequnlock) {
        this.cbsequnlock = cbsequnlock;
    }

    public boolean isCblockonmove() {
        return this.cblockonmove;
    }

    public void setCblockonmove(final boolean cblockonmove) {
        this.cblockonmove = cblockonmove;
    }

    public boolean isCblockonengine() {
        return this.cblockonengine;
    }

    public void setCblockonengine(final boolean cblockonengine) {
        this.cblockonengine = cblockonengine;
    }

    public boolean isCbunlockondooropen() {
        return this.cbunlockondooropen;
    }

    public void setCbunlockondooropen(final boolean cbunlockondooropen) {
        this.cbunlockondooropen = cbunlockondooropen;
    }

    public boolean isCbservicehoodopen() {
        return this.cbservicehoodopen;
    }

    public void setCbservicehoodopen(final boolean cbservicehoodopen) {
        this.cbservicehoodopen = cbservicehoodopen;
    }

    public boolean isCblockaftertrunk() {
        return this.cblockaftertrunk;
    }

    public void setCblockaftertrunk(final boolean cblockaftertrunk) {
        this.cblockaftertrunk = cblockaftertrunk;
    }

    public boolean isCbsoundonarm() {
        return this.cbsoundonarm;
    }

    public void setCbsoundonarm(final boolean cbsoundonarm) {
        this.cbsoundonarm = cbsoundonarm;
    }

    public boolean isCblightsonarm() {
        return this.cblightsonarm;
    }

    public void setCblightsonarm(final boolean cblightsonarm) {
        this.cblightsonarm = cblightsonarm;
    }

    public boolean isCbselfdisarm() {
        return this.cbselfdisarm;
    }

    public void setCbselfdisarm(final boolean cbselfdisarm) {
        this.cbselfdisarm = cbselfdisarm;
    }

    public boolean isCbselfdisarmautostart() {
        return this.cbselfdisarmautostart;
    }

    public void setCbselfdisarmautostart(final boolean cbselfdisarmautostart) {
        this.cbselfdisarmautostart = cbselfdisarmautostart;
    }

    public boolean isCbselfarm() {
        return this.cbselfarm;
    }

    public void setCbselfarm(final boolean cbselfarm) {
        this.cbselfarm = cbselfarm;
    }

    public boolean isCbselfarmsound() {
        return this.cbselfarmsound;
    }

    public void setCbselfarmsound(final boolean cbselfarmsound) {
        this.cbselfarmsound = cbselfarmsound;
    }

    public boolean isCbslavewithtagonly() {
        return this.cbslavewithtagonly;
    }

    public void setCbslavewithtagonly(final boolean cbslavewithtagonly) {
        this.cbslavewithtagonly = cbslavewithtagonly;
    }

    public boolean isCbsoundonalarm() {
        return this.cbsoundonalarm;
    }

    public void setCbsoundonalarm(final boolean cbsoundonalarm) {
        this.cbsoundonalarm = cbsoundonalarm;
    }

    public boolean isCblightsonalarm() {
        return this.cblightsonalarm;
    }

    public void setCblightsonalarm(final boolean cblightsonalarm) {
        this.cblightsonalarm = cblightsonalarm;
    }

    public boolean isCbsoundonimpact() {
        return this.cbsoundonimpact;
    }

    public void setCbsoundonimpact(final boolean cbsoundonimpact) {
        this.cbsoundonimpact = cbsoundonimpact;
    }

    public boolean isCbsmscoordenable() {
        return this.cbsmscoordenable;
    }

    public void setCbsmscoordenable(final boolean cbsmscoordenable) {
        this.cbsmscoordenable = cbsmscoordenable;
    }

    public int getAlarmtime() {
        return this.alarmtime;
    }

    public void setAlarmtime(final int alarmtime) {
        this.alarmtime = alarmtime;
    }

    public float getBatteryalarmlevel() {
        return this.batteryalarmlevel;
    }

    public void setBatteryalarmlevel(final float batteryalarmlevel) {
        this.batteryalarmlevel = batteryalarmlevel;
    }

    public int getButton2cmd() {
        return this.button2cmd;
    }

    public void setButton2cmd(final int button2cmd) {
        this.button2cmd = button2cmd;
    }

    public boolean isCbahj() {
        return this.cbahj;
    }

    public void setCbahj(final boolean cbahj) {
        this.cbahj = cbahj;
    }

    public boolean isCbimmobilizer() {
        return this.cbimmobilizer;
    }

    public void setCbimmobilizer(final boolean cbimmobilizer) {
        this.cbimmobilizer = cbimmobilizer;
    }

    public boolean isCbdiagenable() {
        return this.cbdiagenable;
    }

    public void setCbdiagenable(final boolean cbdiagenable) {
        this.cbdiagenable = cbdiagenable;
    }

    public int getDiagtime() {
        return this.diagtime;
    }

    public void setDiagtime(final int diagtime) {
        this.diagtime = diagtime;
    }

    public int getGsmwaitanswertimeout() {
        return this.gsmwaitanswertimeout;
    }

    public void setGsmwaitanswertimeout(final int gsmwaitanswertimeout) {
        this.gsmwaitanswertimeout = gsmwaitanswertimeout;
    }

    public int getGsmhanguptimeout() {
        return this.gsmhanguptimeout;
    }

    public void setGsmhanguptimeout(final int gsmhanguptimeout) {
        this.gsmhanguptimeout = gsmhanguptimeout;
    }

    public String getUssd() {
        return this.ussd;
    }

    /**
     * No format or null check is made, so whatever string is set here passes through writeToParcel
     * and equals unchanged.
     */
    public void setUssd(final String ussd) {
        this.ussd = ussd;
    }

    public boolean isCbgprsroamenable() {
        return this.cbgprsroamenable;
    }

    public void setCbgprsroamenable(final boolean cbgprsroamenable) {
        this.cbgprsroamenable = cbgprsroamenable;
    }

    public boolean isCbcallroamenable() {
        return this.cbcallroamenable;
    }

    public void setCbcallroamenable(final boolean cbcallroamenable) {
        this.cbcallroamenable = cbcallroamenable;
    }

    public boolean isCbsmsroamenable() {
        return this.cbsmsroamenable;
    }

    public void setCbsmsroamenable(final boolean cbsmsroamenable) {
        this.cbsmsroamenable = cbsmsroamenable;
    }

    public int getGpsresolution() {
        return this.gpsresolution;
    }

    public void setGpsresolution(final int gpsresolution) {
        this.gpsresolution = gpsresolution;
    }

    public int getInroadtimeout() {
        return this.inroadtimeout;
    }

    public void setInroadtimeout(final int inroadtimeout) {
        this.inroadtimeout = inroadtimeout;
    }

    public boolean isCbshocknotifydisable() {
        return this.cbshocknotifydisable;
    }

    public void setCbshocknotifydisable(final boolean cbshocknotifydisable) {
        this.cbshocknotifydisable = cbshocknotifydisable;
    }

    public int getShocksensivity_notify() {
        return this.shocksensivity_notify;
    }

    public void setShocksensivity_notify(final int shocksensivity_notify) {
        this.shocksensivity_notify = shocksensivity_notify;
    }

    public boolean isCbshockalarmdisable() {
        return this.cbshockalarmdisable;
    }

    public void setCbshockalarmdisable(final boolean cbshockalarmdisable) {
        this.cbshockalarmdisable = cbshockalarmdisable;
    }

    public int getShocksensivity_alarm() {
        return this.shocksensivity_alarm;
    }

    public void setShocksensivity_alarm(final int shocksensivity_alarm) {
        this.shocksensivity_alarm = shocksensivity_alarm;
    }

    public int getShockdisabletime() {
        return this.shockdisabletime;
    }

    public void setShockdisabletime(final int shockdisabletime) {
        this.shockdisabletime = shockdisabletime;
    }

    public boolean isCbmotionalarmdisable() {
        return this.cbmotionalarmdisable;
    }

    public void setCbmotionalarmdisable(final boolean cbmotionalarmdisable) {
        this.cbmotionalarmdisable = cbmotionalarmdisable;
    }

    public int getMotionsensivity() {
        return this.motionsensivity;
    }

    public void setMotionsensivity(final int motionsensivity) {
        this.motionsensivity = motionsensivity;
    }

    public float getMic() {
        return this.mic;
    }

    public void setMic(final float mic) {
        this.mic = mic;
    }

    public float getFromgsm() {
        return this.fromgsm;
    }

    public void setFromgsm(final float fromgsm) {
        this.fromgsm = fromgsm;
    }

    /**
     * Compares field by field and returns false at the first mismatch, so all primitive checks run
     * before the two reference fields at the end. The class test uses getClass rather than
     * instanceof, so an instance of a subclass never equals a plain NetSettings, even with
     * identical values.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true without reading any field.
        if (this == o) return true;
        // Null or a different runtime class is never equal, and this test also keeps the cast
        // below from throwing ClassCastException.
        if (o == null || getClass() != o.getClass()) return false;

        NetSettings settings = (NetSettings) o;

        // Booleans and ints compare with != directly; neither type has special values, so these
        // checks are exact.
        if (cbautostartdisable != settings.cbautostartdisable) return false;
        if (cbstartonlowtemp != settings.cbstartonlowtemp) return false;
        if (tempengine != settings.tempengine) return false;
        if (cbstartonlowtempcabin != settings.cbstartonlowtempcabin) return false;
        if (tempcabinlow != settings.tempcabinlow) return false;
        if (cbstartonhightempcabin != settings.cbstartonhightempcabin) return false;
        if (tempcabinhigh != settings.tempcabinhigh) return false;
        if (cbstartonlowbattery != settings.cbstartonlowbattery) return false;
        // Using Float.compare instead of != makes two NaN values equal and makes 0.0f and -0.0f
        // unequal. For example, a batterycharge of -0.0f on one side and 0.0f on the other returns
        // false here, even though -0.0f == 0.0f is true in Java.
        if (Float.compare(settings.batterycharge, batterycharge) != 0) return false;
        if (timerstart != settings.timerstart) return false;
        if (timepit != settings.timepit) return false;
        if (cbturbotimer != settings.cbturbotimer) return false;
        if (cballowvoicehints != settings.cballowvoicehints) return false;
        if (cblightsinrstartmode != settings.cblightsinrstartmode) return false;
        if (cbstopengineondisarm != settings.cbstopengineondisarm) return false;
        if (cbignonshockenable != settings.cbignonshockenable) return false;
        if (cbdoorlockafterrstart != settings.cbdoorlockafterrstart) return false;
        if (cbignsupphbrake != settings.cbignsupphbrake) return false;
        if (cbignsuppondooropen != settings.cbignsuppondooropen) return false;
        if (cbenginestopdoor != settings.cbenginestopdoor) return false;
        if (cbsequnlock != settings.cbsequnlock) return false;
        if (cblockonmove != settings.cblockonmove) return false;
        if (cblockonengine != settings.cblockonengine) return false;
        if (cbunlockondooropen != settings.cbunlockondooropen) return false;
        if (cbservicehoodopen != settings.cbservicehoodopen) return false;
        if (cblockaftertrunk != settings.cblockaftertrunk) return false;
        if (cbsoundonarm != settings.cbsoundonarm) return false;
        if (cblightsonarm != settings.cblightsonarm) return false;
        if (cbselfdisarm != settings.cbselfdisarm) return false;
        if (cbselfdisarmautostart != settings.cbselfdisarmautostart) return false;
        if (cbselfarm != settings.cbselfarm) return false;
        if (cbselfarmsound != settings.cbselfarmsound) return false;
        if (cbslavewithtagonly != settings.cbslavewithtagonly) return false;
        if (cbsoundonalarm != settings.cbsoundonalarm) return false;
        if (cblightsonalarm != settings.cblightsonalarm) return false;
        if (cbsoundonimpact != settings.cbsoundonimpact) return false;
        if (cbsmscoordenable != settings.cbsmscoordenable) return false;
        if (alarmtime != settings.alarmtime) return false;
        if (Float.compare(settings.batteryalarmlevel, batteryalarmlevel) != 0) return false;
        if (button2cmd != settings.button2cmd) return false;
        if (cbahj != settings.cbahj) return false;
        if (cbimmobilizer != settings.cbimmobilizer) return false;
        if (cbdiagenable != settings.cbdiagenable) return false;
        if (diagtime != settings.diagtime) return false;
        if (gsmwaitanswertimeout != settings.gsmwaitanswertimeout) return false;
        if (gsmhanguptimeout != settings.gsmhanguptimeout) return false;
        if (cbgprsroamenable != settings.cbgprsroamenable) return false;
        if (cbcallroamenable != settings.cbcallroamenable) return false;
        if (cbsmsroamenable != settings.cbsmsroamenable) return false;
        if (gpsresolution != settings.gpsresolution) return false;
        if (inroadtimeout != settings.inroadtimeout) return false;
        if (cbshocknotifydisable != settings.cbshocknotifydisable) return false;
        if (shocksensivity_notify != settings.shocksensivity_notify) return false;
        if (cbshockalarmdisable != settings.cbshockalarmdisable) return false;
        if (shocksensivity_alarm != settings.shocksensivity_alarm) return false;
        if (shockdisabletime != settings.shockdisabletime) return false;
        if (cbmotionalarmdisable != settings.cbmotionalarmdisable) return false;
        if (motionsensivity != settings.motionsensivity) return false;
        if (Float.compare(settings.mic, mic) != 0) return false;
        if (Float.compare(settings.fromgsm, fromgsm) != 0) return false;
        // A null list equals only another null list, so an empty list and a null list are unequal.
        // Otherwise ArrayList.equals compares sizes and then each element in order with the
        // element type's own equals, so the same timers in a different order make the objects
        // unequal.
        if (remote_start_timers != null ? !remote_start_timers.equals(settings.remote_start_timers) : settings.remote_start_timers != null)
            return false;
        // This last check decides the result directly: both ussd values null, or equal by
        // String.equals, means every field has matched.
        return ussd != null ? ussd.equals(settings.ussd) : settings.ussd == null;

    }

    /**
     * Folds every field that equals compares into one int with the multiply-by-31 scheme, in field
     * declaration order; int overflow simply wraps, which a hash tolerates. A field added to
     * equals must be added here as well, or two equal objects could produce different hashes.
     */
    @Override
    public int hashCode() {
        // Booleans contribute 1 or 0. For example, with cbautostartdisable and cbstartonlowtemp
        // both true, result is 1 after this line and 31 * 1 + 1 = 32 after the next. An instance
        // whose fields are all false, zero or null hashes to 0, because every step is then 31 * 0
        // + 0.
        int result = (cbautostartdisable ? 1 : 0);
        result = 31 * result + (cbstartonlowtemp ? 1 : 0);
        result = 31 * result + tempengine;
        result = 31 * result + (cbstartonlowtempcabin ? 1 : 0);
        result = 31 * result + tempcabinlow;
        result = 31 * result + (cbstartonhightempcabin ? 1 : 0);
        result = 31 * result + tempcabinhigh;
        result = 31 * result + (cbstartonlowbattery ? 1 : 0);
        // The +0.0f test maps both 0.0f and -0.0f to 0, since -0.0f != +0.0f is false, while any
        // other value, NaN included, uses floatToIntBits, which gives all NaNs one bit pattern.
        // Objects that equals separates only by signed zero may therefore share a hash, which is
        // allowed, and objects that equals joins always receive the same contribution.
        result = 31 * result + (batterycharge != +0.0f ? Float.floatToIntBits(batterycharge) : 0);
        result = 31 * result + timerstart;
        result = 31 * result + timepit;
        result = 31 * result + (cbturbotimer ? 1 : 0);
        result = 31 * result + (cballowvoicehints ? 1 : 0);
        result = 31 * result + (cblightsinrstartmode ? 1 : 0);
        result = 31 * result + (cbstopengineondisarm ? 1 : 0);
        result = 31 * result + (cbignonshockenable ? 1 : 0);
        result = 31 * result + (cbdoorlockafterrstart ? 1 : 0);
        result = 31 * result + (cbignsupphbrake ? 1 : 0);
        result = 31 * result + (cbignsuppondooropen ? 1 : 0);
        result = 31 * result + (cbenginestopdoor ? 1 : 0);
        // A null list adds 0, while an empty ArrayList adds its hash of 1. This keeps null and
        // empty apart, just as equals does. A non-empty list's hash depends on each timer's
        // hashCode and on their order.
        result = 31 * result + (remote_start_timers != null ? remote_start_timers.hashCode() : 0);
        result = 31 * result + (cbsequnlock ? 1 : 0);
        result = 31 * result + (cblockonmove ? 1 : 0);
        result = 31 * result + (cblockonengine ? 1 : 0);
        result = 31 * result + (cbunlockondooropen ? 1 : 0);
        result = 31 * result + (cbservicehoodopen ? 1 : 0);
        result = 31 * result + (cblockaftertrunk ? 1 : 0);
        result = 31 * result + (cbsoundonarm ? 1 : 0);
        result = 31 * result + (cblightsonarm ? 1 : 0);
        result = 31 * result + (cbselfdisarm ? 1 : 0);
        result = 31 * result + (cbselfdisarmautostart ? 1 : 0);
        result = 31 * result + (cbselfarm ? 1 : 0);
        result = 31 * result + (cbselfarmsound ? 1 : 0);
        result = 31 * result + (cbslavewithtagonly ? 1 : 0);
        result = 31 * result + (cbsoundonalarm ? 1 : 0);
        result = 31 * result + (cblightsonalarm ? 1 : 0);
        result = 31 * result + (cbsoundonimpact ? 1 : 0);
        result = 31 * result + (cbsmscoordenable ? 1 : 0);
        result = 31 * result + alarmtime;
        result = 31 * result + (batteryalarmlevel != +0.0f ? Float.floatToIntBits(batteryalarmlevel) : 0);
        result = 31 * result + button2cmd;
        result = 31 * result + (cbahj ? 1 : 0);
        result = 31 * result + (cbimmobilizer ? 1 : 0);
        result = 31 * result + (cbdiagenable ? 1 : 0);
        result = 31 * result + diagtime;
        result = 31 * result + gsmwaitanswertimeout;
        result = 31 * result + gsmhanguptimeout;
        // ussd is folded in at its declaration position, although equals checks it last. The order
        // of the checks in equals does not affect correctness, only that both methods cover the
        // same fields.
        result = 31 * result + (ussd != null ? ussd.hashCode() : 0);
        result = 31 * result + (cbgprsroamenable ? 1 : 0);
        result = 31 * result + (cbcallroamenable ? 1 : 0);
        result = 31 * result + (cbsmsroamenable ? 1 : 0);
        result = 31 * result + gpsresolution;
        result = 31 * result + inroadtimeout;
        result = 31 * result + (cbshocknotifydisable ? 1 : 0);
        result = 31 * result + shocksensivity_notify;
        result = 31 * result + (cbshockalarmdisable ? 1 : 0);
        result = 31 * result + shocksensivity_alarm;
        result = 31 * result + shockdisabletime;
        result = 31 * result + (cbmotionalarmdisable ? 1 : 0);
        result = 31 * result + motionsensivity;
        result = 31 * result + (mic != +0.0f ? Float.floatToIntBits(mic) : 0);
        result = 31 * result + (fromgsm != +0.0f ? Float.floatToIntBits(fromgsm) : 0);
        return result;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is needed for callers that build settings through the setters; all fields keep their
     * Java default values.
     */
    public NetSettings() {
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that what this object writes contains no file descriptors.
        return 0;
    }

    /**
     * Writes every field in declaration order with no names or tags, so the Parcel constructor
     * must read exactly the same types in exactly the same sequence. Inserting, removing or
     * reordering a write on one side only shifts every later read, which yields wrong values or a
     * read past the end of the data. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.cbautostartdisable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbstartonlowtemp ? (byte) 1 : (byte) 0);
        dest.writeInt(this.tempengine);
        dest.writeByte(this.cbstartonlowtempcabin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.tempcabinlow);
        dest.writeByte(this.cbstartonhightempcabin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.tempcabinhigh);
        dest.writeByte(this.cbstartonlowbattery ? (byte) 1 : (byte) 0);
        // Floats are written as their raw 32-bit value, so NaN, infinities and -0.0f survive the
        // round trip, and equals still holds between the sender's and the receiver's copies.
        dest.writeFloat(this.batterycharge);
        dest.writeInt(this.timerstart);
        dest.writeInt(this.timepit);
        dest.writeByte(this.cbturbotimer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cballowvoicehints ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cblightsinrstartmode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbstopengineondisarm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbignonshockenable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbdoorlockafterrstart ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbignsupphbrake ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbignsuppondooropen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbenginestopdoor ? (byte) 1 : (byte) 0);
        // writeTypedList writes the element count, or -1 for a null list, followed by each
        // NetRemoteStartTimer through its own writeToParcel. The reader's createTypedArrayList
        // with NetRemoteStartTimer.CREATOR must consume exactly that element format, or every
        // field after the list is misread.
        dest.writeTypedList(this.remote_start_timers);
        dest.writeByte(this.cbsequnlock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cblockonmove ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cblockonengine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbunlockondooropen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbservicehoodopen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cblockaftertrunk ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbsoundonarm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cblightsonarm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbselfdisarm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbselfdisarmautostart ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbselfarm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbselfarmsound ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbslavewithtagonly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbsoundonalarm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cblightsonalarm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbsoundonimpact ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbsmscoordenable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.alarmtime);
        dest.writeFloat(this.batteryalarmlevel);
        dest.writeInt(this.button2cmd);
        dest.writeByte(this.cbahj ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbimmobilizer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbdiagenable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.diagtime);
        dest.writeInt(this.gsmwaitanswertimeout);
        dest.writeInt(this.gsmhanguptimeout);
        // writeString accepts null and marks it, so that readString on the other side returns null
        // instead of an empty string.
        dest.writeString(this.ussd);
        dest.writeByte(this.cbgprsroamenable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbcallroamenable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cbsmsroamenable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gpsresolution);
        dest.writeInt(this.inroadtimeout);
        dest.writeByte(this.cbshocknotifydisable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.shocksensivity_notify);
        dest.writeByte(this.cbshockalarmdisable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.shocksensivity_alarm);
        dest.writeInt(this.shockdisabletime);
        dest.writeByte(this.cbmotionalarmdisable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.motionsensivity);
        dest.writeFloat(this.mic);
        // This is the final write, so any field appended after it must also be read after fromgsm
        // in the Parcel constructor.
        dest.writeFloat(this.fromgsm);
    }

    /**
     * Rebuilds an instance from data produced by writeToParcel, reading each value in the order it
     * was written; it is normally reached through CREATOR. The parcel's read position must be at
     * the start of this object's data when the constructor begins.
     */
    public NetSettings(Parcel in) {
        // Any nonzero byte reads as true, so the 1 and 0 bytes from writeToParcel round-trip
        // exactly.
        this.cbautostartdisable = in.readByte() != 0;
        this.cbstartonlowtemp = in.readByte() != 0;
        this.tempengine = in.readInt();
        this.cbstartonlowtempcabin = in.readByte() != 0;
        this.tempcabinlow = in.readInt();
        this.cbstartonhightempcabin = in.readByte() != 0;
        this.tempcabinhigh = in.readInt();
        this.cbstartonlowbattery = in.readByte() != 0;
        // Floats come back bit for bit, so a NaN or -0.0f sent here still leaves the copy equal to
        // the original under equals.
        this.batterycharge = in.readFloat();
        this.timerstart = in.readInt();
        this.timepit = in.readInt();
        this.cbturbotimer = in.readByte() != 0;
        this.cballowvoicehints = in.readByte() != 0;
        this.cblightsinrstartmode = in.readByte() != 0;
        this.cbstopengineondisarm = in.readByte() != 0;
        this.cbignonshockenable = in.readByte() != 0;
        this.cbdoorlockafterrstart = in.readByte() != 0;
        this.cbignsupphbrake = in.readByte() != 0;
        this.cbignsuppondooropen = in.readByte() != 0;
        this.cbenginestopdoor = in.readByte() != 0;
        // Returns null when the writer sent -1 for a null list; otherwise it returns a new
        // ArrayList whose elements are each built by NetRemoteStartTimer.CREATOR, so the receiver
        // holds its own list object.
        this.remote_start_timers = in.createTypedArrayList(NetRemoteStartTimer.CREATOR);
        this.cbsequnlock = in.readByte() != 0;
        this.cblockonmove = in.readByte() != 0;
        this.cblockonengine = in.readByte() != 0;
        this.cbunlockondooropen = in.readByte() != 0;
        this.cbservicehoodopen = in.readByte() != 0;
        this.cblockaftertrunk = in.readByte() != 0;
        this.cbsoundonarm = in.readByte() != 0;
        this.cblightsonarm = in.readByte() != 0;
        this.cbselfdisarm = in.readByte() != 0;
        this.cbselfdisarmautostart = in.readByte() != 0;
        this.cbselfarm = in.readByte() != 0;
        this.cbselfarmsound = in.readByte() != 0;
        this.cbslavewithtagonly = in.readByte() != 0;
        this.cbsoundonalarm = in.readByte() != 0;
        this.cblightsonalarm = in.readByte() != 0;
        this.cbsoundonimpact = in.readByte() != 0;
        this.cbsmscoordenable = in.readByte() != 0;
        this.alarmtime = in.readInt();
        this.batteryalarmlevel = in.readFloat();
        this.button2cmd = in.readInt();
        this.cbahj = in.readByte() != 0;
        this.cbimmobilizer = in.readByte() != 0;
        this.cbdiagenable = in.readByte() != 0;
        this.diagtime = in.readInt();
        this.gsmwaitanswertimeout = in.readInt();
        this.gsmhanguptimeout = in.readInt();
        // Returns null when null was written, so ussd keeps its null state across the parcel.
        this.ussd = in.readString();
        this.cbgprsroamenable = in.readByte() != 0;
        this.cbcallroamenable = in.readByte() != 0;
        this.cbsmsroamenable = in.readByte() != 0;
        this.gpsresolution = in.readInt();
        this.inroadtimeout = in.readInt();
        this.cbshocknotifydisable = in.readByte() != 0;
        this.shocksensivity_notify = in.readInt();
        this.cbshockalarmdisable = in.readByte() != 0;
        this.shocksensivity_alarm = in.readInt();
        this.shockdisabletime = in.readInt();
        this.cbmotionalarmdisable = in.readByte() != 0;
        this.motionsensivity = in.readInt();
        this.mic = in.readFloat();
        // After this last read, the parcel position sits just past this object's data, ready for
        // whatever the caller wrote next.
        this.fromgsm = in.readFloat();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild NetSettings from a
     * parcel, for example through readParcelable or as an element of a typed list. Renaming it or
     * making it non-public breaks that lookup.
     */
    public static final Parcelable.Creator<NetSettings> CREATOR = new Parcelable.Creator<NetSettings>() {
        @Override
        public NetSettings createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the values writeToParcel
            // produced for one instance.
            return new NetSettings(source);
        }

        @Override
        public NetSettings[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the caller fills
            // them itself.
            return new NetSettings[size];
        }
    };
}
