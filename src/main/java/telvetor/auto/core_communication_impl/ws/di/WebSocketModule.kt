/*
 * Dagger module that picks the session-scoped WebSocketApi from the session kind that
 * SessionProvider reports. A BLE session gets a BleWebSocket built with no arguments; every other
 * kind gets a ServerWebSocket wired with the app id and version, state bus, BLE device manager,
 * Gson and the provider itself.
 */
package telvetor.auto.core_communication_impl.ws.di

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import telvetor.auto.core_communication_api.ble.DeviceManager
import telvetor.auto.core_communication_api.bus.StateBus
import telvetor.auto.core_communication_api.net.session.SessionScope
import telvetor.auto.core_communication_api.ws.WebSocketApi
import telvetor.auto.core_communication_impl.ws.BleWebSocket
import telvetor.auto.core_communication_impl.ws.ServerWebSocket
import telvetor.auto.core_utils.di.AppId
import telvetor.auto.core_utils.di.AppVersion
import telvetor.auto.core_utils.di.ApplicationContext
import telvetor.auto.core_vehicle_manager_api.SessionProvider

@Module
class WebSocketModule {

	@Provides
	@SessionScope
	fun provideWebSocket(
		@ApplicationContext context: Context,
		@AppId appId: String,
		@AppVersion appVersion: String,
		stateBus: StateBus,
		bleDeviceManager:DeviceManager,
		gson: Gson,
		sessionProvider: SessionProvider,
	): WebSocketApi {

		// The kind is read only when the scoped component first builds the API, so a later change
		// of sessionKind does not swap the cached instance.
		return when (sessionProvider.sessionKind) {
			SessionProvider.SessionKind.SESSION_KIND_BLE -> BleWebSocket()
			else -> ServerWebSocket(context, appId, appVersion, stateBus, bleDeviceManager, gson, sessionProvider)
		}

	}
}
