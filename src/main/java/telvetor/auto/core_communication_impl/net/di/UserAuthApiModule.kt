/*
 * Chooses the UserAuthApi for a session. A demo session gets DemoUserAuthImpl, built from the app
 * context and an injected Gson. Any other kind gets RealUserAuthImpl over a Retrofit client for
 * the auth endpoint. That Retrofit uses the session-scoped OkHttpClient from provideOkHttpClient,
 * which carries the user-agent interceptor and a HeaderInterceptor built with the SessionProvider.
 */
package telvetor.auto.core_communication_impl.net.di

import android.content.Context
import dagger.Module
import dagger.Provides
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import telvetor.auto.core_communication_api.net.UserAuthApi
import telvetor.auto.core_communication_api.net.session.SessionScope
import telvetor.auto.core_communication_impl.net.DemoUserAuthImpl
import telvetor.auto.core_communication_impl.net.HeaderInterceptor
import telvetor.auto.core_communication_impl.net.RealUserAuthImpl
import telvetor.auto.core_communication_impl.net.UserAgentInterceptor
import telvetor.auto.core_communication_impl.net.error.RxErrorHandlingCallAdapterFactory
import telvetor.auto.core_utils.di.AppId
import telvetor.auto.core_utils.di.AppVersion
import telvetor.auto.core_utils.di.ApplicationContext
import telvetor.auto.core_vehicle_manager_api.SessionProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import telvetor.auto.core_communication_api.BuildConfig

@Module
open class UserAuthApiModule {

    /**
     * HeaderInterceptor is an application interceptor, so it runs once per call before retries and
     * redirects. UserAgentInterceptor runs on each network request.
     */
    @Provides
    @SessionScope
    fun provideOkHttpClient(
        @AppId appId: String,
        @AppVersion appVersion: String,
        sessionProvider: SessionProvider,
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(120L, TimeUnit.SECONDS)
        .addNetworkInterceptor(UserAgentInterceptor(appId, appVersion))
        .addInterceptor(HeaderInterceptor(sessionProvider))
        .build()

    @Provides
    @SessionScope
    fun provideUserAuthApiService(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient,
        gson: Gson,
        sessionProvider: SessionProvider
    ): UserAuthApi {
        // Dagger builds every parameter before this method runs, so the OkHttpClient is created
        // even for a demo session, where it goes unused.
        return if (sessionProvider.sessionKind == SessionProvider.SessionKind.SESSION_KIND_DEMO) DemoUserAuthImpl(context, gson)
        else RealUserAuthImpl(getUserAuthApi(okHttpClient))
    }

    private fun getUserAuthApi(okHttpClient: OkHttpClient): UserAuthApi {
        // The real path builds its own default Gson instead of using the injected one.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .baseUrl(BuildConfig.AUTH_ENDPOINT)
            .build()
        return retrofit.create(UserAuthApi::class.java)
    }
}
