/*
 * Describes one vehicle entry with its brand, model, start-button type, production year range and
 * gearbox code, and points to its document sets by id.
 */
package telvetor.auto.core_communication_api.net.model.firmware;

import java.util.List;

public class FirmwareVehicle {
    /**
     * Values for ssb; because Gson leaves a missing int at 0, an entry without ssb reads as
     * SSB_TYPE_ALL.
     */
    public static final int SSB_TYPE_ALL = 0;
    public static final int SSB_TYPE_BUTTON = 1;
    public static final int SSB_TYPE_KEY = 2;

    int pk;
    String brand;
    String model;
    int ssb;
    /**
     * Years are plain ints, so a missing bound reads as 0 rather than null.
     */
    int start_year;
    int stop_year;
    int gearbox;
    /**
     * Ids of FirmwareDocSet entries that apply to this vehicle.
     */
    List<Integer> docset;

    public String getBrand() {
        return brand;
    }

    public List<Integer> getDocset() {
        return docset;
    }

    public int getGearbox() {
        return gearbox;
    }

    public String getModel() {
        return model;
    }

    public int getPk() {
        return pk;
    }

    public int getSsb() {
        return ssb;
    }

    public int getStartYear() {
        return start_year;
    }

    public int getStopYear() {
        return stop_year;
    }
}
