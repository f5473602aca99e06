/*
 * Gson target holding string arrays under car attribute keys; the annotated fields map snake_case
 * JSON keys, and keys absent from the JSON leave their field null.
 */
package telvetor.auto.core_communication_api.net.error.model;

import com.google.gson.annotations.SerializedName;

import telvetor.auto.core_communication_api.net.error.base.BaseError;

public class NetCarError extends BaseError {
    public String[] name;
    public String[] photo;
    public String[] vin;
    /**
     * The JSON key fuel_tank_capacity fills fuelTankCapacity; without the annotation Gson would
     * look for a key spelled like the field.
     */
    @SerializedName("fuel_tank_capacity")
    public String[] fuelTankCapacity;
    @SerializedName("registration_id")
    public String[] registrationId;
    @SerializedName("registration_certificate_id")
    public String[] registrationCertificateId;
}
