/*
 * Stores an id and a name as a Realm object keyed by id, read through realmGet$ accessors so that
 * a Realm proxy can supply the values for managed instances. There are no Gson annotations, so any
 * JSON mapping uses the field names as they stand.
 */
package telvetor.auto.core_communication_api.net.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class NetNotification extends RealmObject {

    @PrimaryKey
    long id;

    String name;

    public NetNotification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public long realmGet$id() {
        return id;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$id(long value) {
        id = value;
    }

    public void realmSet$name(String value) {
        name = value;
    }

}
