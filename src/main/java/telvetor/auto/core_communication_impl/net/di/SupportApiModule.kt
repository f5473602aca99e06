/*
 * Supplies SupportApi at @SessionScope, so each session-scoped component gets its own instance
 * built against the API endpoint. Its Retrofit parses bodies with a default Gson and maps Rx
 * errors to RetrofitException.
 */
package telvetor.auto.core_communication_impl.net.di

import dagger.Module
import dagger.Provides
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.GsonBuilder
import telvetor.auto.core_communication_api.net.SupportApi
import telvetor.auto.core_communication_api.net.session.SessionScope
import telvetor.auto.core_communication_impl.net.error.RxErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import telvetor.auto.core_communication_api.BuildConfig

@Module
class SupportApiModule {

    @Provides
    @SessionScope
    fun provideSupportApi(): SupportApi {
        val retrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .baseUrl(BuildConfig.API_ENDPOINT)
            .build()
        return retrofit.create(SupportApi::class.java)
    }

    /**
     * A fresh client with no interceptors is made for every SupportApi instance, so it shares no
     * connection pool with the other modules' clients. Connect and read each wait up to 60
     * seconds.
     */
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .build()
    }
}
