/*
 * Builds the AuthApi that Dagger keeps as one instance per @Singleton component. The injected app
 * id and version go into a UserAgentInterceptor on an OkHttpClient made only for this Retrofit.
 * Every call passes through the Rx error-mapping adapter, so failures arrive as RetrofitException.
 */
package telvetor.auto.core_communication_impl.net.di

import dagger.Module
import dagger.Provides
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.GsonBuilder
import telvetor.auto.core_communication_api.net.AuthApi
import telvetor.auto.core_communication_impl.net.UserAgentInterceptor
import telvetor.auto.core_communication_impl.net.error.RxErrorHandlingCallAdapterFactory
import telvetor.auto.core_utils.di.AppId
import telvetor.auto.core_utils.di.AppVersion
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import telvetor.auto.core_communication_api.BuildConfig

@Module
class AuthModule {

    @Provides
    @Singleton
    fun provideAuthApiService(@AppId appId: String, @AppVersion appVersion: String): AuthApi {
        val retrofit = Retrofit.Builder()
            .client(getOkHttpClient(appId, appVersion))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .baseUrl(BuildConfig.AUTH_ENDPOINT)
            .build()
        return retrofit.create(AuthApi::class.java)
    }

    private fun getOkHttpClient(
        appId: String,
        appVersion: String
    ): OkHttpClient {
        // As a network interceptor, it runs for each request sent on the wire, including retries
        // and redirects. The 120-second read timeout limits the wait between received bytes, not
        // the length of the whole call.
        val builder = OkHttpClient.Builder()
            .addNetworkInterceptor(UserAgentInterceptor(appId, appVersion))
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)

        return builder.build()
    }
}
