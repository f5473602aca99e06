/*
 * Read-only totals parsed from JSON, with each short key mapped by SerializedName to a descriptive
 * field. All nine values are boxed Floats, so a key missing from the response leaves its field
 * null rather than 0. Each getter is marked Nullable to match, and callers must null-check a value
 * before unboxing or doing arithmetic with it.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

/**
 * Fields are set only by reflection during parsing, since the class has no setters or constructor
 * logic.
 */
@SuppressWarnings("unused")
public class NetStatsTotal {

    /**
     * The JSON key names differ from the field names, so renaming a field is safe but changing an
     * annotation string breaks the mapping.
     */
    @SerializedName("km_int")
    private Float mileage;
    @SerializedName("en_fuel")
    private Float fuelSpent;
    @SerializedName("fuel_prices_mean")
    private Float fuelPricesMean;
    @SerializedName("en_int")
    private Float engineRunningTime;
    @SerializedName("rs_int")
    private Float remoteStartTime;
    @SerializedName("rs_fuel")
    private Float fuelSpentOnRemoteStarts;
    @SerializedName("rt_int")
    private Float travelTime;
    @SerializedName("jm_int")
    private Float timeInTrafficJams;
    @SerializedName("money_spent_sim")
    private Float simMoneySpent;


    /**
     * Returns null when the response had no en_int key; auto-unboxing that into a float throws
     * NullPointerException.
     */
    @Nullable
    public Float getEngineRunningTime() {
        return engineRunningTime;
    }

    @Nullable
    public Float getFuelPricesMean() {
        return fuelPricesMean;
    }

    @Nullable
    public Float getFuelSpent() {
        return fuelSpent;
    }

    @Nullable
    public Float getFuelSpentOnRemoteStarts() {
        return fuelSpentOnRemoteStarts;
    }

    @Nullable
    public Float getMileage() {
        return mileage;
    }

    @Nullable
    public Float getRemoteStartTime() {
        return remoteStartTime;
    }

    /**
     * Like the other totals, this is null when money_spent_sim is absent, not 0.
     */
    @Nullable
    public Float getSimMoneySpent() {
        return simMoneySpent;
    }

    @Nullable
    public Float getTimeInTrafficJams() {
        return timeInTrafficJams;
    }

    @Nullable
    public Float getTravelTime() {
        return travelTime;
    }
}
