package telvetor.auto.core_communication_api.net.model;

import io.realm.NotificationRealmAccessors;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.ObjectContextInjector;

/**
 * Realm-persisted notification type; id is the primary key so duplicates replace each other.
 */
public class NetNotification extends RealmObject implements NotificationRealmAccessors {

    @PrimaryKey
    long id;

    String name;

    /**
     * The context is injected only when Realm has produced an enhanced subclass.
     */
    public NetNotification() {
        if (this instanceof ObjectContextInjector) {
            ((ObjectContextInjector) this).injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(long value) {
        id = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

}
