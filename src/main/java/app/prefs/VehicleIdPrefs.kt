package app.prefs

import android.content.Context
import app.vehicle.manager.VehicleManager
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Observable
import ru.renbenia.configurator.R

class VehicleIdPrefs(context: Context, val sharedPreferences: RxSharedPreferences) : VehicleManager {

    /**
     * Key name comes from a string resource, so the stored counter is shared with anything else
     * reading that resource key.
     */
    val nextIdKey = context.getString(R.string.generated_next_id)

    override fun getVehicle(): Observable<Long> = sharedPreferences.getLong("pref_key_default_vehicle_id", 0).asObservable()

    /**
     * Each call advances the stored counter and returns the new value, e.g. stored 4 gives 5 and
     * stores 5. Two calls never return the same id unless storage is reset.
     */
    override fun getSavedVehicleId(): Long {
        val preference = sharedPreferences.getLong(nextIdKey)
        val nextId = preference.get() + 1
        preference.set(nextId)
        return nextId
    }

    /**
     * Returns 0 when no vehicle has been selected yet.
     */
    override fun getVehicleId(): Long {
        return sharedPreferences.getLong("pref_key_default_vehicle_id", 0).get()
    }

    override fun setVehicleId(id: Long) {
        sharedPreferences.getLong("pref_key_default_vehicle_id").set(id)
    }
}
