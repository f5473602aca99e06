/*
 * Pairs a user string with an int role; only the constructor sets them here.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetSharedUserBody {
    String user;
    int role;

    public NetSharedUserBody(String user, int role) {
        this.user = user;
        this.role = role;
    }
}
