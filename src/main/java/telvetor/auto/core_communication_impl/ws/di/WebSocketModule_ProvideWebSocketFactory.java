/*
 * Dagger factory that produces the WebSocketApi from WebSocketModule. It holds seven providers and
 * resolves them only when get() runs. It then forwards the values in a fixed order to the static
 * provideWebSocket, which calls the module and rejects a null result through
 * checkNotNullFromProvides. The two String inputs are told apart only by their AppId and
 * AppVersion qualifiers, so swapping their providers would still compile but mix up the values.
 */
package telvetor.auto.core_communication_impl.ws.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import telvetor.auto.core_communication_api.ble.DeviceManager;
import telvetor.auto.core_communication_api.bus.StateBus;
import telvetor.auto.core_communication_api.ws.WebSocketApi;
import telvetor.auto.core_vehicle_manager_api.SessionProvider;

@DaggerGenerated
@QualifierMetadata({"telvetor.auto.core_utils.di.ApplicationContext", "telvetor.auto.core_utils.di.AppId",
        "telvetor.auto.core_utils.di.AppVersion"})
@ScopeMetadata("telvetor.auto.core_communication_api.net.session.SessionScope")
public final class WebSocketModule_ProvideWebSocketFactory implements Factory<WebSocketApi> {
    // appIdProvider and appVersionProvider share the type Provider<String>, so only their position
    // in the constructor keeps them apart.
    private final Provider<String> appIdProvider;
    private final Provider<String> appVersionProvider;
    private final Provider<DeviceManager> bleDeviceManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final WebSocketModule module;
    private final Provider<SessionProvider> sessionProvider;
    private final Provider<StateBus> stateBusProvider;

    // Argument order must match create() and the module method: context, appId, appVersion,
    // stateBus, device manager, Gson, session provider.
    public WebSocketModule_ProvideWebSocketFactory(WebSocketModule webSocketModule, Provider<Context> contextProvider, Provider<String> appIdProvider, Provider<String> appVersionProvider, Provider<StateBus> stateBusProvider, Provider<DeviceManager> bleDeviceManagerProvider, Provider<Gson> gsonProvider, Provider<SessionProvider> sessionProvider) {
        this.module = webSocketModule;
        this.contextProvider = contextProvider;
        this.appIdProvider = appIdProvider;
        this.appVersionProvider = appVersionProvider;
        this.stateBusProvider = stateBusProvider;
        this.bleDeviceManagerProvider = bleDeviceManagerProvider;
        this.gsonProvider = gsonProvider;
        this.sessionProvider = sessionProvider;
    }

    // Static entry point for component code; it only forwards to the constructor and adds no
    // checks.
    public static WebSocketModule_ProvideWebSocketFactory create(WebSocketModule webSocketModule, Provider<Context> contextProvider, Provider<String> appIdProvider, Provider<String> appVersionProvider, Provider<StateBus> stateBusProvider, Provider<DeviceManager> bleDeviceManagerProvider, Provider<Gson> gsonProvider, Provider<SessionProvider> sessionProvider) {
        return new WebSocketModule_ProvideWebSocketFactory(webSocketModule, contextProvider, appIdProvider, appVersionProvider, stateBusProvider, bleDeviceManagerProvider, gsonProvider, sessionProvider);
    }

    public static WebSocketApi provideWebSocket(WebSocketModule webSocketModule, Context context, String appId, String appVersion, StateBus stateBus, DeviceManager deviceManager, Gson jsonMapper, SessionProvider sessionProvider) {
        WebSocketApi provideWebSocket = webSocketModule.provideWebSocket(context, appId, appVersion, stateBus, deviceManager, jsonMapper, sessionProvider);
        // The module's result is passed through checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(provideWebSocket);
        return provideWebSocket;
    }

    @Override // javax.inject.Provider
    public WebSocketApi get() {
        // Every provider's get() runs on each call, so whether the same Context or SessionProvider
        // comes back depends on those providers, not on this factory.
        return provideWebSocket(this.module, this.contextProvider.get(), this.appIdProvider.get(), this.appVersionProvider.get(), this.stateBusProvider.get(), this.bleDeviceManagerProvider.get(), this.gsonProvider.get(), this.sessionProvider.get());
    }
}
