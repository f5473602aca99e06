/*
 * Gets current weather for a latitude and longitude from OpenWeatherMap.
 */
package telvetor.auto.core_communication_api.net

import io.reactivex.Observable
import telvetor.auto.core_communication_api.net.model.NetWeatherModel
import retrofit2.http.GET
import retrofit2.http.Query

interface OpenWeatherApi {

    /**
     * The path has no leading slash, so it resolves under BASE_URL, which ends in a slash as
     * Retrofit requires.
     */
    @GET("data/2.5/weather/")
    fun getWeather(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): Observable<NetWeatherModel>

    companion object {
        const val BASE_URL = "http://api.openweathermap.org/"
        const val APP_ID = "YOUR_OPENWEATHER_APP_ID"
    }
}
