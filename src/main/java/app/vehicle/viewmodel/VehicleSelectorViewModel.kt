/*
 * Contract for picking a vehicle step by step by brand, model, year and system. List getters
 * supply the choices for each step, with brand and model passed in explicitly where the list
 * depends on them, setters record the picks, and LiveData publishes the current picks, a refresh
 * flag, a date and fwItems.
 */
package app.vehicle.viewmodel

import androidx.lifecycle.LiveData
import java.util.Date

interface VehicleSelectorViewModel {
    fun getBrandList(): List<String>

    fun setCurrentBrand(brand: String)

    fun getModelList(brand: String): List<String>

    fun getSystemList(): List<String>

    fun setCurrentModel(model: String)

    fun getYearList(brand: String, model: String): List<String>

    fun setCurrentYear(year: String)

    fun setCurrentSystemByName(systemName: String)

    val refresh: LiveData<Boolean>

    /**
     * Runs alongside the refresh and date LiveData values.
     */
    fun loadFromServer()

    val date: LiveData<Date>

    val currentBrand: LiveData<String>
    val currentSystem: LiveData<String>
    val currentModel: LiveData<String>
    val currentYear: LiveData<String>

    val fwItems: LiveData<List<Any>>

    fun setIgnFilter(withIgnSystem: Boolean, withIgnYear: Boolean)
}
