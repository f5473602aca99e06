/*
 * Provides the singleton FirmwareApi. Its Retrofit uses its own OkHttpClient, which has 60-second
 * connect and read timeouts and no interceptors. Dates in JSON are read and written with a fixed
 * pattern, and errors from Rx return types are mapped to RetrofitException.
 */
package telvetor.auto.core_communication_impl.net.di

import dagger.Module
import dagger.Provides
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.google.gson.GsonBuilder
import telvetor.auto.core_communication_api.net.FirmwareApi
import telvetor.auto.core_communication_impl.net.error.RxErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import telvetor.auto.core_communication_api.BuildConfig

@Module
class FirmwareApiModule {

    @Provides
    @Singleton
    fun provideServerApi(): FirmwareApi {
        // The pattern has no zone field, so date values are formatted and parsed in the device's
        // default time zone.
        val jsonMapper = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
        // The scalars converter is registered first, so Retrofit offers it each type before the Gson
        // converter.
        val retrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(jsonMapper))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .baseUrl(BuildConfig.FIRMWARE_ENDPOINT)
            .build()
        return retrofit.create(FirmwareApi::class.java)
    }

    /**
     * Unlike the auth client, reads time out after 60 seconds rather than 120, and no user-agent
     * interceptor is added.
     */
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .build()
    }
}
