package sessiongraph

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import telvetor.auto.core_communication_api.net.ServerApi
import telvetor.auto.core_communication_api.net.session.SessionScope
import telvetor.auto.core_communication_impl.net.error.RxErrorHandlingCallAdapterFactory

/**
 * The server API of a session: the session's client, which sends its token, on the API host.
 */
@Module
class ServerApiModule {

    @Provides
    @SessionScope
    fun provideServerApi(okHttpClient: OkHttpClient, gson: Gson): ServerApi {
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .baseUrl("https://api.service.example")
            .build()
        return retrofit.create(ServerApi::class.java)
    }
}
