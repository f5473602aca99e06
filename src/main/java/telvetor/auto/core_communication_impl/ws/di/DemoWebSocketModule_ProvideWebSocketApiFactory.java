/*
 * Turns three providers into one WebSocketApi by delegating to DemoWebSocketModule. get() resolves
 * each provider when it is called and passes the values to the static provideWebSocketApi, which
 * can also be called directly when the dependencies are already at hand. The factory keeps no
 * instance of its own, so each get() yields whatever the module returns for that call. The session
 * scope appears here only as annotation metadata.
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

import telvetor.auto.core_communication_api.bus.StateBus;
import telvetor.auto.core_communication_api.ws.WebSocketApi;

/**
 * Supplies WebSocketApi from DemoWebSocketModule using the application-context-qualified Context,
 * a StateBus and a Gson.
 */
@DaggerGenerated
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@ScopeMetadata("telvetor.auto.core_communication_api.net.session.SessionScope")
public final class DemoWebSocketModule_ProvideWebSocketApiFactory implements Factory<WebSocketApi> {
    /**
     * The providers are read only inside get() and never in the constructor, so building the
     * factory does not force their dependencies to exist yet.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final DemoWebSocketModule module;
    private final Provider<StateBus> stateBusProvider;

    public DemoWebSocketModule_ProvideWebSocketApiFactory(DemoWebSocketModule module, Provider<Context> contextProvider, Provider<StateBus> stateBusProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.stateBusProvider = stateBusProvider;
        this.gsonProvider = gsonProvider;
    }

    public static DemoWebSocketModule_ProvideWebSocketApiFactory create(DemoWebSocketModule demoWebSocketModule, Provider<Context> contextProvider, Provider<StateBus> stateBusProvider, Provider<Gson> gsonProvider) {
        return new DemoWebSocketModule_ProvideWebSocketApiFactory(demoWebSocketModule, contextProvider, stateBusProvider, gsonProvider);
    }

    /**
     * Static so component code can call the module without creating a factory instance.
     */
    public static WebSocketApi provideWebSocketApi(DemoWebSocketModule demoWebSocketModule, Context context, StateBus stateBus, Gson jsonMapper) {
        WebSocketApi provideWebSocketApi = demoWebSocketModule.provideWebSocketApi(context, stateBus, jsonMapper);
        // The module's result is passed through checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(provideWebSocketApi);
        return provideWebSocketApi;
    }

    @Override // javax.inject.Provider
    public WebSocketApi get() {
        // Provider values are passed in the module's parameter order: Context, then StateBus, then
        // Gson.
        return provideWebSocketApi(this.module, this.contextProvider.get(), this.stateBusProvider.get(), this.gsonProvider.get());
    }
}
