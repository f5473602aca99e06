/*
 * Pairs a sound id with a sound string; only the id has a getter.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetSoundsBody {
    long id;
    String sound;

    public NetSoundsBody(long id, String sound) {
        this.id = id;
        this.sound = sound;
    }

    public long getId() {
        return id;
    }
}
