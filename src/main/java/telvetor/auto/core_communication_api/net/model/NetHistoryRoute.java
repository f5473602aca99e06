/*
 * Describes one trip or parking interval that Gson fills from JSON and that is stored as a Realm
 * object keyed by id. Each public getter reads through its realmGet$ accessor rather than the
 * field, so a Realm proxy subclass that overrides the accessors answers for managed objects, while
 * plain instances read their own fields. The route geometry is held as one encoded string and is
 * turned into LatLng points by GeoUtils only when getPoints is called. The address is a nested,
 * linked Realm object.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

import telvetor.auto.core_utils.data.GeoUtils;

import com.google.android.gms.maps.model.LatLng;

public class NetHistoryRoute extends RealmObject {

    /**
     * Expected values of the type field, which callers read through getType.
     */
    public static final int ROUTE_TYPE_TRIP = 0;
    public static final int ROUTE_TYPE_PARKING = 1;

    @SerializedName("id")
    @PrimaryKey
    String id;

    @SerializedName("dt_start")
    Date dateStart;

    @SerializedName("dt_stop")
    Date dateStop;

    @SerializedName("fuel_consumption")
    float fuelConsumption;

    @SerializedName("price")
    float price;

    @SerializedName("speed_min")
    int minSpeed;

    @SerializedName("speed_max")
    int maxSpeed;

    @SerializedName("speed_avg")
    int speedAvg;

    @SerializedName("coord_src")
    int coordSrc;

    /**
     * Encoded path string as received; getPoints decodes it through GeoUtils.decodeUniversePath.
     */
    @SerializedName("points")
    String points;

    /**
     * Speed values from the JSON key speed, stored as a Realm list of integers.
     */
    @SerializedName("speed")
    RealmList<Integer> speeds;

    @SerializedName("distance")
    float distance;

    @SerializedName("type")
    int type;

    /**
     * Nested object, linked in Realm, that holds the start and stop address strings.
     */
    @SerializedName("address")
    NetHistoryRouteAddress address;

    /**
     * Realm-enhanced subclasses implement RealmObjectProxy, so the context is injected only
     * for them; plain instances skip it.
     */
    public NetHistoryRoute() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$address, so a managed instance resolves the link through its proxy;
     * the result is null when no address was set.
     */
    public NetHistoryRouteAddress getAddress() {

        return realmGet$address();
    }

    public int getCoordSrc() {

        return realmGet$coordSrc();
    }

    public Date getDateStart() {

        return realmGet$dateStart();
    }

    public Date getDateStop() {

        return realmGet$dateStop();
    }

    public float getDistance() {

        return realmGet$distance();
    }

    public float getFuelConsumption() {

        return realmGet$fuelConsumption();
    }

    public String getId() {

        return realmGet$id();
    }

    public int getMaxSpeed() {

        return realmGet$maxSpeed();
    }

    public int getMinSpeed() {

        return realmGet$minSpeed();
    }

    // The stored path string is decoded on every call
    public List<LatLng> getPoints() {

        return GeoUtils.decodeUniversePath(realmGet$points());
    }

    public float getPrice() {

        return realmGet$price();
    }

    public int getSpeedAvg() {

        return realmGet$speedAvg();
    }

    public RealmList<Integer> getSpeeds() {

        return realmGet$speeds();
    }

    public int getType() {

        return realmGet$type();
    }

    /**
     * Accessor pairs used by Realm: on an unmanaged instance the realmGet$ and realmSet$ methods
     * only read and write the fields above, and a proxy subclass can override them.
     */
    public NetHistoryRouteAddress realmGet$address() {
        return address;
    }

    public int realmGet$coordSrc() {
        return coordSrc;
    }

    public Date realmGet$dateStart() {
        return dateStart;
    }

    public Date realmGet$dateStop() {
        return dateStop;
    }

    public float realmGet$distance() {
        return distance;
    }

    public float realmGet$fuelConsumption() {
        return fuelConsumption;
    }

    public String realmGet$id() {
        return id;
    }

    public int realmGet$maxSpeed() {
        return maxSpeed;
    }

    public int realmGet$minSpeed() {
        return minSpeed;
    }

    public String realmGet$points() {
        return points;
    }

    public float realmGet$price() {
        return price;
    }

    public int realmGet$speedAvg() {
        return speedAvg;
    }

    /**
     * Raw RealmList type to match the accessor interface; getSpeeds exposes it as RealmList of
     * Integer.
     */
    public RealmList realmGet$speeds() {
        return speeds;
    }

    public int realmGet$type() {
        return type;
    }

    public void realmSet$address(NetHistoryRouteAddress value) {
        address = value;
    }

    public void realmSet$coordSrc(int value) {
        coordSrc = value;
    }

    public void realmSet$dateStart(Date value) {
        dateStart = value;
    }

    public void realmSet$dateStop(Date value) {
        dateStop = value;
    }

    public void realmSet$distance(float value) {
        distance = value;
    }

    public void realmSet$fuelConsumption(float value) {
        fuelConsumption = value;
    }

    public void realmSet$id(String value) {
        id = value;
    }

    public void realmSet$maxSpeed(int value) {
        maxSpeed = value;
    }

    public void realmSet$minSpeed(int value) {
        minSpeed = value;
    }

    public void realmSet$points(String value) {
        points = value;
    }

    public void realmSet$price(float value) {
        price = value;
    }

    public void realmSet$speedAvg(int value) {
        speedAvg = value;
    }

    public void realmSet$speeds(RealmList value) {
        speeds = value;
    }

    /**
     * Any int is accepted here; nothing checks it against ROUTE_TYPE_TRIP or ROUTE_TYPE_PARKING.
     */
    public void realmSet$type(int value) {
        type = value;
    }

}
