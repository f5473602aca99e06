package sessiongraph;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import telvetor.auto.core_communication_api.net.ServerApi;

/**
 * Builds a new ServerApi on every get(), fetching the client and Gson from their providers each
 * time. Keeping one per session is up to the graph that holds this factory.
 */
@ScopeMetadata("telvetor.auto.core_communication_api.net.session.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class ServerApiProvider implements Factory<ServerApi> {
    private final ServerApiModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public ServerApiProvider(ServerApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ServerApi get() {
        // A null from provideServerApi throws NullPointerException here, so callers never receive
        // null.
        return Preconditions.checkNotNullFromProvides(this.module.provideServerApi(this.okHttpClientProvider.get(), this.gsonProvider.get()));
    }
}
