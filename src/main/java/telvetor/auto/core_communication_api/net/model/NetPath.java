/*
 * Holds a single path string from a response, returned by getPath.
 */
package telvetor.auto.core_communication_api.net.model;

public class NetPath {

    String path;

    public String getPath() {
        return path;
    }

}
