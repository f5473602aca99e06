/*
 * Request body for fast fuel calibration; by default Gson omits the capacity and fuel level when
 * they are null.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class NetFastFuelCalibrationPostModel {

	@SerializedName ("fuel_level_percent")
	private int fuelLevelPercent;

	@SerializedName ("fuel_tank_capacity")
	private Integer fuelTankCapacity;

	@SerializedName ("fuel_level")
	private Integer fuelLevel;


	/**
	 * The int level argument fills fuelLevelPercent, while the first and third arguments set the
	 * capacity and the fuel level.
	 */
	public NetFastFuelCalibrationPostModel (@Nullable Integer fuelTankCapacity, int level, @Nullable Integer fuelLevel) {

		this.fuelLevelPercent = level;
		this.fuelTankCapacity = fuelTankCapacity;
		this.fuelLevel = fuelLevel;

	}

}
