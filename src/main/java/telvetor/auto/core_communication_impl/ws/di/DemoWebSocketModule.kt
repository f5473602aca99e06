/*
 * Dagger module that supplies a DemoWebSocket as the WebSocketApi, built from the application
 * context, Gson and the state bus.
 */
package telvetor.auto.core_communication_impl.ws.di

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import telvetor.auto.core_communication_api.bus.StateBus
import telvetor.auto.core_communication_api.net.session.SessionScope
import telvetor.auto.core_communication_api.ws.WebSocketApi
import telvetor.auto.core_communication_impl.ws.DemoWebSocket
import telvetor.auto.core_utils.di.ApplicationContext

@Module
class DemoWebSocketModule {

    @Provides
    @SessionScope
    fun provideWebSocketApi(
        @ApplicationContext context: Context,
        stateBus: StateBus,
        gson: Gson,
    ): WebSocketApi =
        DemoWebSocket(context, gson, stateBus)
}
