/*
 * Wraps a single int role, set once by the constructor.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetSharedUserUpdateBody {

    int role;

    public NetSharedUserUpdateBody(int role) {
        this.role = role;
    }
}
