/*
 * Read-only set of nine permission flags, one getter per area; Access implements it.
 */
package telvetor.auto.core_communication_api.net.interfaces;

public interface UserAccess {
    boolean isAccessShare();

    boolean isAccessState();

    boolean isAccessReport();

    boolean isAccessCommand();

    boolean isAccessHistory();

    boolean isAccessSettings();

    boolean isAccessFirmware();

    boolean isAccessLocation();

    boolean isAccessNotification();
}
