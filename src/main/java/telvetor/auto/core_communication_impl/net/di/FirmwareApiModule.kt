package telvetor.auto.core_communication_impl.net.di

import dagger.Module
import dagger.Provides
import g6.a_2
import h6.k_2
import m2.j_2
import telvetor.auto.core_communication_api.net.FirmwareApi
import telvetor.auto.core_communication_impl.net.error.RxErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class FirmwareApiModule {

    @Provides
    @Singleton
    fun provideServerApi(): FirmwareApi {
        // The converter uses an explicit date pattern with no zone, so timestamps must arrive in
        // this form.
        val jsonMapper = j_2().apply {
            h = "yyyy-MM-dd'T'HH:mm:ss"
        }.a()
        // The k_2 converter is registered first, so Retrofit offers it each type before the a_2
        // converter.
        val retrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(k_2())
            .addConverterFactory(a_2(jsonMapper))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .baseUrl("https://api.service.example")
            .build()
        return retrofit.create(FirmwareApi::class.java)
    }

    /**
     * Uses a plain client without user agent or session headers, with 60 second connect and read
     * timeouts.
     */
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .build()
    }
}
