/*
 * Receives a fuel tank calibration result from JSON. It holds a map from integer keys to integer
 * arrays, a template flag, a quality grade, a fuel level percent and an optional tank capacity,
 * each read through a plain getter.
 */
package telvetor.auto.core_communication_api.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import javax.annotation.Nullable;

public class NetFastFuelCalibrationModel {

	/**
	 * Represents fuel tank model quality
	 */
	public enum ModelQuality {
		/**
		 * Through SerializedName, Gson matches the JSON values "0" to "5" to these constants; any
		 * other value leaves quality null.
		 */
		@SerializedName ("0")
		MODEL_QUALITY_POOR,

		@SerializedName ("1")
		MODEL_QUALITY_LOW,

		@SerializedName ("2")
		MODEL_QUALITY_SATISFACTORY,

		@SerializedName ("3")
		MODEL_QUALITY_ACCEPTABLE,

		@SerializedName ("4")
		MODEL_QUALITY_GOOD,

		@SerializedName ("5")
		MODEL_QUALITY_EXCELLENT
	}


	@SerializedName ("fuel_data")
	private HashMap<Integer, Integer[]> fuelData;

	@SerializedName ("is_fuel_data_template")
	private boolean isFuelDataTemplate;

	@SerializedName ("quality")
	private ModelQuality quality;

	@SerializedName ("fuel_level_percent")
	private int fuelLevelPercent;

	/**
	 * Boxed so that a missing capacity stays null, unlike fuelLevelPercent, which defaults to 0.
	 */
	@SerializedName ("fuel_tank_capacity")
	private Integer fuelTankCapacity;


	public HashMap<Integer, Integer[]> getFuelData () {

		return fuelData;

	}


	public ModelQuality getQuality () {

		return quality;

	}


	public int getFuelLevelPercent () {

		return fuelLevelPercent;

	}


	public boolean isFuelDataTemplate () {

		return isFuelDataTemplate;

	}


	@Nullable
	public Integer getFuelTankCapacity(){
		return fuelTankCapacity;
	}

}
