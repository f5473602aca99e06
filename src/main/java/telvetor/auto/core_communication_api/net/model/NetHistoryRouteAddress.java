/*
 * Holds the start and stop address strings of a route, which Gson fills from the keys start and
 * stop, stored as a Realm object that NetHistoryRoute links to. Getters go through realmGet$
 * accessors so a Realm proxy can override them, and the constructor injects the object context
 * only when the instance is such a proxy.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class NetHistoryRouteAddress extends RealmObject {

    @SerializedName("start")
    String start;

    @SerializedName("stop")
    String stop;

    public NetHistoryRouteAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getStart() {

        return realmGet$start();
    }

    public String getStop() {

        return realmGet$stop();
    }

    public String realmGet$start() {
        return start;
    }

    public String realmGet$stop() {
        return stop;
    }

    public void realmSet$start(String value) {
        start = value;
    }

    public void realmSet$stop(String value) {
        stop = value;
    }

}
