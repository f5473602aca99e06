/*
 * Realm-stored record keyed by a Long id, carrying a name and description that callers can only
 * read.
 */
package telvetor.auto.core_communication_api.net.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NetRole extends RealmObject {
    @PrimaryKey
    private Long id;
    private String name;
    private String description;

    /**
     * The empty public constructor lets Realm instantiate the object when it loads rows.
     */
    public NetRole() {
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
