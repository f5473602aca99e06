package telvetor.auto.core_communication_impl.ws.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import checks.ProvisionChecks;

import factory.InstanceFactory;

import provider.InstanceProvider;

import json.JsonMapper;

import telvetor.auto.core_communication_api.bus.StateBus;
import telvetor.auto.core_communication_api.ws.WebSocketApi;

/**
 * Supplies WebSocketApi from DemoWebSocketModule using the application-context-qualified Context,
 * a StateBus and a JsonMapper.
 */
@DaggerGenerated
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@ScopeMetadata("telvetor.auto.core_communication_api.net.session.SessionScope")
public final class DemoWebSocketModule_ProvideWebSocketApiFactory implements InstanceFactory<WebSocketApi> {
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<JsonMapper> gsonProvider;
    private final DemoWebSocketModule module;
    private final InstanceProvider<StateBus> stateBusProvider;

    public DemoWebSocketModule_ProvideWebSocketApiFactory(DemoWebSocketModule module, InstanceProvider<Context> contextProvider, InstanceProvider<StateBus> stateBusProvider, InstanceProvider<JsonMapper> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.stateBusProvider = stateBusProvider;
        this.gsonProvider = gsonProvider;
    }

    public static DemoWebSocketModule_ProvideWebSocketApiFactory create(DemoWebSocketModule demoWebSocketModule, InstanceProvider<Context> contextProvider, InstanceProvider<StateBus> stateBusProvider, InstanceProvider<JsonMapper> gsonProvider) {
        return new DemoWebSocketModule_ProvideWebSocketApiFactory(demoWebSocketModule, contextProvider, stateBusProvider, gsonProvider);
    }

    /**
     * Static so callers that already hold the resolved dependencies can build the API without a
     * factory instance.
     */
    public static WebSocketApi provideWebSocketApi(DemoWebSocketModule demoWebSocketModule, Context context, StateBus stateBus, JsonMapper jsonMapper) {
        WebSocketApi provideWebSocketApi = demoWebSocketModule.provideWebSocketApi(context, stateBus, jsonMapper);
        // The module's result is passed through requireProvided before it is returned.
        ProvisionChecks.requireProvided(provideWebSocketApi);
        return provideWebSocketApi;
    }

    @Override // provider.InstanceProvider
    public WebSocketApi get() {
        // This factory keeps no instance, so every get() resolves the providers again and calls
        // the module again.
        return provideWebSocketApi(this.module, this.contextProvider.get(), this.stateBusProvider.get(), this.gsonProvider.get());
    }
}
