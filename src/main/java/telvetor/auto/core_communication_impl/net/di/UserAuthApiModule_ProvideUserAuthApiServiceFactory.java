/*
 * Builds the UserAuthApi from UserAuthApiModule, giving it an Android Context, an OkHttpClient, a
 * Gson and a SessionProvider. Each of these is pulled from its provider when get() runs. The
 * client comes in through its own provider rather than being built here. No api is kept between
 * calls, so each get() produces whatever the module returns at that moment.
 */
package telvetor.auto.core_communication_impl.net.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

import telvetor.auto.core_communication_api.net.UserAuthApi;
import telvetor.auto.core_vehicle_manager_api.SessionProvider;

import okhttp3.OkHttpClient;

@ScopeMetadata("telvetor.auto.core_communication_api.net.session.SessionScope")
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@DaggerGenerated
public final class UserAuthApiModule_ProvideUserAuthApiServiceFactory implements Factory<UserAuthApi> {
    /**
     * The fields are declared in a different order from the constructor parameters, which take the
     * client before the Gson. Each provider has a distinct type, so a swapped argument fails to
     * compile instead of silently mixing values.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final UserAuthApiModule module;
    private final Provider<SessionProvider> sessionProvider;

    public UserAuthApiModule_ProvideUserAuthApiServiceFactory(UserAuthApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<SessionProvider> sessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.sessionProvider = sessionProvider;
    }

    public static UserAuthApiModule_ProvideUserAuthApiServiceFactory create(UserAuthApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<SessionProvider> sessionProvider) {
        return new UserAuthApiModule_ProvideUserAuthApiServiceFactory(module, contextProvider, okHttpClientProvider, gsonProvider, sessionProvider);
    }

    /**
     * The api from the module goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static UserAuthApi provideUserAuthApiService(UserAuthApiModule module, Context context, OkHttpClient okHttpClient, Gson gson, SessionProvider sessionProvider) {
        UserAuthApi api = module.provideUserAuthApiService(context, okHttpClient, gson, sessionProvider);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public UserAuthApi get() {
        // The providers are read in this order: context, client, Gson, session provider. The
        // module is called only after all four values are in hand.
        return provideUserAuthApiService(this.module, this.contextProvider.get(), this.okHttpClientProvider.get(), this.gsonProvider.get(), this.sessionProvider.get());
    }
}
