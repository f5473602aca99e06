package telvetor.auto.core_communication_impl.net.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import g2.o_2;

import h3.b_2;

import k4.a_2;

import m2.i_2;

import telvetor.auto.core_communication_api.net.UserAuthApi;
import telvetor.auto.core_vehicle_manager_api.SessionProvider;

import okhttp3.OkHttpClient;

/**
 * Session-scoped, so this api and the OkHttpClient it receives belong to one session.
 */
@ScopeMetadata("telvetor.auto.core_communication_api.net.session.SessionScope")
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@DaggerGenerated
public final class UserAuthApiModule_ProvideUserAuthApiServiceFactory implements b_2<UserAuthApi> {
    private final a_2<Context> contextProvider;
    private final a_2<i_2> gsonProvider;
    private final a_2<OkHttpClient> okHttpClientProvider;
    private final UserAuthApiModule module;
    private final a_2<SessionProvider> sessionProvider;

    /**
     * The constructor takes the client before the gson provider, which matches the argument order
     * of provideUserAuthApiService.
     */
    public UserAuthApiModule_ProvideUserAuthApiServiceFactory(UserAuthApiModule module, a_2<Context> contextProvider, a_2<OkHttpClient> okHttpClientProvider, a_2<i_2> gsonProvider, a_2<SessionProvider> sessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.sessionProvider = sessionProvider;
    }

    public static UserAuthApiModule_ProvideUserAuthApiServiceFactory create(UserAuthApiModule module, a_2<Context> contextProvider, a_2<OkHttpClient> okHttpClientProvider, a_2<i_2> gsonProvider, a_2<SessionProvider> sessionProvider) {
        return new UserAuthApiModule_ProvideUserAuthApiServiceFactory(module, contextProvider, okHttpClientProvider, gsonProvider, sessionProvider);
    }

    /**
     * The api from the module goes through o_2.a before it is returned.
     */
    public static UserAuthApi provideUserAuthApiService(UserAuthApiModule module, Context context, OkHttpClient okHttpClient, i_2 gson, SessionProvider sessionProvider) {
        UserAuthApi api = module.provideUserAuthApiService(context, okHttpClient, gson, sessionProvider);
        o_2.a(api);
        return api;
    }

    @Override
    public UserAuthApi get() {
        // Each get() reads all four providers in order, and scoping decides whether the client is
        // shared.
        return provideUserAuthApiService(this.module, this.contextProvider.get(), this.okHttpClientProvider.get(), this.gsonProvider.get(), this.sessionProvider.get());
    }
}
