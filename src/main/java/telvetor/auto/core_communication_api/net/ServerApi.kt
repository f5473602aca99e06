/*
 * Declares the Retrofit interface for the main server, covering cars and their device, settings,
 * notifications, phones, shares, routes, events, fuel calibration, maintenance reminders, sounds
 * and reports. Every method returns an RxJava Observable, and with Retrofit's RxJava adapter the
 * HTTP call runs when the Observable is subscribed. Most paths start with /v3/cars/{carId}/, where
 * carId is filled from a Long. Report paths use /report/v1/ instead, and a few methods take a full
 * @Url. Methods returning Response deliver a non-2xx reply as a value rather than an error, and
 * ResponseBody returns leave the bytes unparsed.
 */
package telvetor.auto.core_communication_api.net

import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.jvm.JvmSuppressWildcards
import telvetor.auto.core_communication_api.net.model.NetCalibration
import telvetor.auto.core_communication_api.net.model.NetCalibrationBody
import telvetor.auto.core_communication_api.net.model.NetCar
import telvetor.auto.core_communication_api.net.model.NetCarNotificationProfile
import telvetor.auto.core_communication_api.net.model.NetCommandBody
import telvetor.auto.core_communication_api.net.model.NetCommandResponse
import telvetor.auto.core_communication_api.net.model.NetDevice
import telvetor.auto.core_communication_api.net.model.NetEventType
import telvetor.auto.core_communication_api.net.model.NetFastFuelCalibrationModel
import telvetor.auto.core_communication_api.net.model.NetFastFuelCalibrationPostModel
import telvetor.auto.core_communication_api.net.model.NetHistoryEvents
import telvetor.auto.core_communication_api.net.model.NetHistoryRoute
import telvetor.auto.core_communication_api.net.model.NetHistoryRoutes
import telvetor.auto.core_communication_api.net.model.NetMaintenance
import telvetor.auto.core_communication_api.net.model.NetMaintenanceBody
import telvetor.auto.core_communication_api.net.model.NetNewCarBody
import telvetor.auto.core_communication_api.net.model.NetNotifications
import telvetor.auto.core_communication_api.net.model.NetOdometerBody
import telvetor.auto.core_communication_api.net.model.NetOperatorTariff
import telvetor.auto.core_communication_api.net.model.NetPath
import telvetor.auto.core_communication_api.net.model.NetPhone
import telvetor.auto.core_communication_api.net.model.NetReportBody
import telvetor.auto.core_communication_api.net.model.NetRole
import telvetor.auto.core_communication_api.net.model.NetSettings
import telvetor.auto.core_communication_api.net.model.NetSharedUser
import telvetor.auto.core_communication_api.net.model.NetSharedUserBody
import telvetor.auto.core_communication_api.net.model.NetSharedUserUpdateBody
import telvetor.auto.core_communication_api.net.model.NetSimBalance
import telvetor.auto.core_communication_api.net.model.NetSimTariffBody
import telvetor.auto.core_communication_api.net.model.NetSounds
import telvetor.auto.core_communication_api.net.model.NetSoundsBody
import telvetor.auto.core_communication_api.net.model.NetStatsTotal
import telvetor.auto.core_communication_api.net.model.firmware.NetFirmwareCore
import telvetor.auto.core_communication_api.net.model.google.DirectionResults
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths that begin with a slash resolve against the host of the configured base URL and drop any
 * path the base URL carries.
 */
interface ServerApi {

    @GET("/v3/cars/")
    fun getCarList(): Observable<List<NetCar>>

    /**
     * Sends the whole NetCar as the body.
     */
    @PUT("/v3/cars/{carId}/")
    fun updateCar(@Path("carId") id: Long, @Body carBody: NetCar): Observable<NetCar>

    /**
     * Uses the same PUT path as above, but the body is a map, so only the keys put into it are
     * serialized. Values typed Any depend on the converter handling their runtime type.
     */
    @PUT("/v3/cars/{carId}/")
    fun updateCar(
        @Path("carId") id: Long,
        @Body body: HashMap<String, Any>
    ): Observable<NetCar>

    /**
     * The new car's reply is returned as a raw ResponseBody, not parsed into NetCar.
     */
    @POST("/v3/cars/")
    fun putNewCar(@Body carBody: NetNewCarBody): Observable<ResponseBody>

    /**
     * Returns Response<Void>, so callers read only the status, and a non-2xx reply arrives as a
     * value rather than an error.
     */
    @DELETE("/v3/cars/{carId}/")
    fun deleteCar(@Path("carId") id: Long): Observable<retrofit2.Response<Void>>

    /**
     * The caller builds the MultipartBody.Part, including its form name and content type; the
     * server replies with a NetPath.
     */
    @Multipart
    @POST("/v3/cars/{carId}/photo/")
    fun uploadCarPhoto(@Path("carId") id: Long, @Part image: MultipartBody.Part): Observable<NetPath>

    @GET("/v3/cars/{carId}/device_notifications/")
    fun getDeviceNotifications(@Path("carId") id: Long): Observable<NetNotifications>

    /**
     * This PATCH sends only the fields in the map, and the reply is a full NetNotifications.
     */
    @PATCH("/v3/cars/{carId}/device_notifications/")
    fun putNetNotifications(
        @Path("carId") id: Long,
        @Body body: HashMap<String, Any>
    ): Observable<NetNotifications>

    /**
     * Sends a DELETE to the device tie path for the car and returns only the status.
     */
    @DELETE("/v3/cars/{carId}/device/tie/")
    fun tieCar(@Path("carId") id: Long): Observable<retrofit2.Response<Void>>

    /**
     * Wrapped in Response so the status code can be checked; body() is null when the reply is not
     * 2xx.
     */
    @GET("/v3/cars/{carId}/device/")
    fun getDevice(@Path("carId") vehicleId: Long): Observable<retrofit2.Response<NetDevice>>

    @PUT("/v3/cars/{carId}/device/")
    fun putDevice(@Path("carId") vehicleId: Long, @Body body: NetDevice): Observable<NetDevice>

    @GET("/v3/cars/{carId}/notifications/")
    fun getCarNotificationsProfiles(@Path("carId") vehicleId: Long): Observable<List<NetCarNotificationProfile>>

    /**
     * Both ids fill the path; for example, car 5 and profile 2 give /v3/cars/5/notifications/2/.
     */
    @PUT("/v3/cars/{carId}/notifications/{profileId}/")
    fun putCarNotificationsProfile(
        @Path("carId") vehicleId: Long,
        @Path("profileId") profileId: Long,
        @Body notificationProfileBody: NetCarNotificationProfile
    ): Observable<NetCarNotificationProfile>

    @GET("/v3/cars/{carId}/phones/")
    fun getPhones(@Path("carId") vehicleId: Long): Observable<List<NetPhone>>

    @POST("/v3/cars/{carId}/phones/")
    fun putPhone(
        @Path("carId") vehicleId: Long,
        @Body phoneProfileBody: NetPhone
    ): Observable<NetPhone>

    @DELETE("/v3/cars/{carId}/phones/{phoneId}/")
    fun deletePhone(
        @Path("carId") vehicleId: Long,
        @Path("phoneId") phoneId: Long
    ): Observable<retrofit2.Response<Void>>

    @POST("/v3/cars/{carId}/command/")
    @JvmSuppressWildcards
    fun postCommand(
        @Path("carId") vehicleId: Long,
        @Body body: NetCommandBody
    ): Observable<NetCommandResponse>

    /**
     * Retrofit skips null query values, so a null date drops dt; for example, car 5 with a null
     * date gives /v3/cars/5/routes/.
     */
    @GET("/v3/cars/{carId}/routes/")
    fun getRouteHistory(@Path("carId") id: Long, @Query("dt") date: String?): Observable<NetHistoryRoutes>

    /**
     * Takes a complete URL in place of the base URL and path, so any query string must already be
     * part of it.
     */
    @GET
    fun getRouteHistory(@Url url: String): Observable<NetHistoryRoutes>

    @GET("/v3/cars/{carId}/routes/{routeId}/")
    fun getRoute(@Path("carId") vehicleId: Long, @Path("routeId") routeId: String): Observable<NetHistoryRoute>

    /**
     * A null date or eid is left out. Each eid entry becomes its own parameter, so {1, 2} gives
     * eid=1&eid=2 in the set's iteration order, and an empty set adds none.
     */
    @GET("/v3/cars/{carId}/events/")
    fun getRouteEvents(
        @Path("carId") id: Long,
        @Query("dt") date: String?,
        @Query("eid") eid: HashSet<Long>?
    ): Observable<NetHistoryEvents>

    /**
     * The URL is used exactly as given, like the route overload above.
     */
    @GET
    fun getRouteEvents(@Url url: String): Observable<NetHistoryEvents>

    @GET("/v3/events/")
    fun getEventTypes(): Observable<List<NetEventType>>

    /**
     * A PUT with no body whose reply stays an unparsed ResponseBody.
     */
    @PUT("/v3/cars/{carId}/fines/update/")
    fun finesUpdate(@Path("carId") id: Long): Observable<ResponseBody>

    /**
     * Both bounds are required strings, sent as dt_start and dt_stop; their format is not checked
     * here.
     */
    @GET("/v3/cars/{carId}/stats/total/")
    fun getStatsTotal(
        @Path("carId") vehicleId: Long,
        @Query("dt_start") dateStart: String,
        @Query("dt_stop") dateStop: String
    ): Observable<NetStatsTotal>

    @GET("/v3/cars/{carId}/firmware/")
    fun getFirmware(@Path("carId") vehicleId: Long): Observable<List<NetFirmwareCore>>

    @GET("/v3/cars/{carId}/device/settings/")
    fun getSettings(@Path("carId") vehicleId: Long): Observable<NetSettings>

    @PUT("/v3/cars/{carId}/device/settings/")
    fun putSettings(@Path("carId") vehicleId: Long, @Body body: NetSettings): Observable<NetSettings>

    @GET("/v3/cars/{carId}/shares/")
    fun getSharedUsers(@Path("carId") vehicleId: Long): Observable<ArrayList<NetSharedUser>>

    @POST("/v3/cars/{carId}/shares/")
    fun postSharedUser(
        @Path("carId") vehicleId: Long,
        @Body userBody: NetSharedUserBody
    ): Observable<NetSharedUser>

    /**
     * Updates use their own body type, while postSharedUser creates a share from
     * NetSharedUserBody; both return NetSharedUser.
     */
    @PUT("/v3/cars/{carId}/shares/{shareId}/")
    fun putSharedUser(
        @Path("carId") vehicleId: Long,
        @Path("shareId") shareId: Long,
        @Body userBody: NetSharedUserUpdateBody
    ): Observable<NetSharedUser>

    @DELETE("/v3/cars/{carId}/shares/{shareId}/")
    fun deleteSharedUser(
        @Path("carId") vehicleId: Long,
        @Path("shareId") shareId: Long
    ): Observable<retrofit2.Response<Void>>

    /**
     * service_type is fixed in the path string and kept as the query. These three GETs share one
     * path and differ only in that value and their reply type.
     */
    @GET("/v3/cars/{carId}/device/operator/?service_type=balance")
    fun getSimBalance(@Path("carId") vehicleId: Long): Observable<NetSimBalance>

    @GET("/v3/cars/{carId}/device/operator/?service_type=tariff")
    fun getSimTariff(@Path("carId") vehicleId: Long): Observable<NetOperatorTariff>

    @GET("/v3/cars/{carId}/device/operator/?service_type=tariff_all")
    fun getOperatorAllTariffs(@Path("carId") vehicleId: Long): Observable<List<NetOperatorTariff>>

    /**
     * Posts the chosen tariff to the same operator path without service_type, and the reply is
     * left raw.
     */
    @POST("/v3/cars/{carId}/device/operator/")
    fun postSimTariff(
        @Path("carId") vehicleId: Long,
        @Body tariff: NetSimTariffBody
    ): Observable<ResponseBody>

    @GET("/v3/roles/")
    fun getAccessRoles(): Observable<List<NetRole>>

    /**
     * reverse is sent as the text true or false, while origin and mode pass through unchanged.
     */
    @GET("/v3/cars/{carId}/route_navigation/")
    fun routeNavigationGet(
        @Path("carId") id: Long,
        @Query("origin") origin: String,
        @Query("mode") mode: String,
        @Query("reverse") reverse: Boolean
    ): Observable<DirectionResults>

    @GET
    fun getGoogleDirection(
        @Url url: String,
        @Query("mode") mode: String,
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") apiKey: String
    ): Observable<DirectionResults>

    /**
     * Sends one car parameter per id; for example, [3, 7] gives ?car=3&car=7, and an empty list
     * adds no parameter.
     */
    @GET("/v3/cars/reminder/maintenance/")
    fun maintenanceGetList(@Query("car") idList: List<Long>): Observable<List<NetMaintenance>>

    /**
     * The reminder GET, POST and DELETE share one path and differ only in HTTP method. This GET is
     * wrapped in Response, so a non-2xx reply arrives with a null body instead of an error.
     */
    @GET("/v3/cars/{carId}/reminder/maintenance/")
    fun maintenanceGet(@Path("carId") id: Long): Observable<retrofit2.Response<NetMaintenance>>

    @POST("/v3/cars/{carId}/reminder/maintenance/")
    fun maintenancePut(
        @Path("carId") id: Long,
        @Body body: NetMaintenanceBody
    ): Observable<NetMaintenance>

    @DELETE("/v3/cars/{carId}/reminder/maintenance/")
    fun maintenanceDelete(@Path("carId") id: Long): Observable<retrofit2.Response<Void>>

    @GET("/v3/cars/{carId}/fuel_calibration/")
    fun getFuelCalibration(@Path("carId") vehicleId: Long): Observable<NetCalibration>

    /**
     * Shares its path with getFuelCalibration and returns the resulting NetCalibration.
     */
    @POST("/v3/cars/{carId}/fuel_calibration/")
    fun postFuelCalibration(
        @Path("carId") vehicleId: Long,
        @Body body: NetCalibrationBody
    ): Observable<NetCalibration>

    /**
     * Fast calibration has a GET, a DELETE and a POST on one path; the POST reply is left
     * unparsed.
     */
    @GET("/v3/cars/{carId}/fast_fuel_calibration/")
    fun getFastFuelCalibration(@Path("carId") vehicleId: Long): Observable<NetFastFuelCalibrationModel>

    @DELETE("/v3/cars/{carId}/fast_fuel_calibration/")
    fun deleteFastFuelCalibrations(@Path("carId") vehicleId: Long): Observable<retrofit2.Response<Void>>

    @POST("/v3/cars/{carId}/fast_fuel_calibration/")
    fun postFastFuelCalibration(
        @Path("carId") vehicleId: Long,
        @Body body: NetFastFuelCalibrationPostModel
    ): Observable<ResponseBody>

    /**
     * The PATCH carries only the odometer body, and the reply is raw.
     */
    @PATCH("/v3/cars/{carId}/odometer/")
    fun patchOdometer(
        @Path("carId") vehicleId: Long,
        @Body body: NetOdometerBody
    ): Observable<ResponseBody>

    @GET("/v3/group_sounds/")
    fun getSounds(): Observable<ArrayList<NetSounds>>

    /**
     * Sound groups are not tied to a car; a single group is addressed by groupSoundId.
     */
    @PUT("/v3/group_sounds/{groupSoundId}/")
    fun putSounds(
        @Path("groupSoundId") groupSoundId: Long,
        @Body body: NetSoundsBody
    ): Observable<NetSounds>

    /**
     * Both report endpoints post the same NetReportBody and return the reply unparsed as a
     * ResponseBody.
     */
    @POST("/report/v1/total/")
    fun downloadTotalReport(@Body body: NetReportBody): Observable<ResponseBody>

    @POST("/report/v1/mileage/")
    fun downloadMileageReport(@Body body: NetReportBody): Observable<ResponseBody>


}
