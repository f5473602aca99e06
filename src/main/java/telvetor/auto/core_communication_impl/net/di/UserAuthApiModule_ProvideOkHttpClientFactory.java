/*
 * Builds an OkHttpClient from UserAuthApiModule, giving it the app id, the app version and a
 * SessionProvider, each fetched from its own provider on every get(). The static create and
 * provideOkHttpClient methods do the same work with or without the provider wrappers. No client is
 * cached by this class, so each get() asks the module for a fresh one.
 */
package telvetor.auto.core_communication_impl.net.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import telvetor.auto.core_vehicle_manager_api.SessionProvider;

import okhttp3.OkHttpClient;

@ScopeMetadata("telvetor.auto.core_communication_api.net.session.SessionScope")
@QualifierMetadata({"telvetor.auto.core_utils.di.AppId", "telvetor.auto.core_utils.di.AppVersion"})
@DaggerGenerated
public final class UserAuthApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    // appIdProvider and appVersionProvider are both Provider<String>, so only the AppId and
    // AppVersion qualifiers in the metadata keep them apart. Their order must stay the same in the
    // constructor, in create and in get(), because a swap would not be caught at compile time.
    private final Provider<String> appIdProvider;
    private final Provider<String> appVersionProvider;
    private final UserAuthApiModule module;
    private final Provider<SessionProvider> sessionProvider;

    public UserAuthApiModule_ProvideOkHttpClientFactory(UserAuthApiModule module, Provider<String> appIdProvider, Provider<String> appVersionProvider, Provider<SessionProvider> sessionProvider) {
        this.module = module;
        this.appIdProvider = appIdProvider;
        this.appVersionProvider = appVersionProvider;
        this.sessionProvider = sessionProvider;
    }

    public static UserAuthApiModule_ProvideOkHttpClientFactory create(UserAuthApiModule module, Provider<String> appIdProvider, Provider<String> appVersionProvider, Provider<SessionProvider> sessionProvider) {
        return new UserAuthApiModule_ProvideOkHttpClientFactory(module, appIdProvider, appVersionProvider, sessionProvider);
    }

    // The client from the module goes through Preconditions.checkNotNullFromProvides before it is returned.
    public static OkHttpClient provideOkHttpClient(UserAuthApiModule module, String appId, String appVersion, SessionProvider sessionProvider) {
        OkHttpClient client = module.provideOkHttpClient(appId, appVersion, sessionProvider);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        // Arguments are evaluated left to right: app id, then app version, then session provider.
        return provideOkHttpClient(this.module, this.appIdProvider.get(), this.appVersionProvider.get(), this.sessionProvider.get());
    }
}
