/*
 * Builds an AuthApi from AuthModule by reading the app id and app version strings from two
 * providers and passing them to the module. This class keeps no instance, so every get() calls the
 * module again. The static provideAuthApiService lets the same build run without the provider
 * wrappers.
 */
package telvetor.auto.core_communication_impl.net.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import telvetor.auto.core_communication_api.net.AuthApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"telvetor.auto.core_utils.di.AppId", "telvetor.auto.core_utils.di.AppVersion"})
@DaggerGenerated
public final class AuthModule_ProvideAuthApiServiceFactory implements Factory<AuthApi> {
    // Both string providers have the type Provider<String>, and only the AppId and AppVersion
    // qualifiers recorded above tell them apart. Swapping them in the constructor, in create or in
    // get() still compiles.
    private final Provider<String> appIdProvider;
    private final Provider<String> appVersionProvider;
    private final AuthModule module;

    public AuthModule_ProvideAuthApiServiceFactory(AuthModule module, Provider<String> appIdProvider, Provider<String> appVersionProvider) {
        this.module = module;
        this.appIdProvider = appIdProvider;
        this.appVersionProvider = appVersionProvider;
    }

    public static AuthModule_ProvideAuthApiServiceFactory create(AuthModule module, Provider<String> appIdProvider, Provider<String> appVersionProvider) {
        return new AuthModule_ProvideAuthApiServiceFactory(module, appIdProvider, appVersionProvider);
    }

    // The api is passed to Preconditions.checkNotNullFromProvides before it is returned, so any check there runs on every instance.
    public static AuthApi provideAuthApiService(AuthModule module, String appId, String appVersion) {
        AuthApi api = module.provideAuthApiService(appId, appVersion);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public AuthApi get() {
        // Java evaluates arguments left to right, so the app id is read before the app version,
        // and both are read before the module is called.
        return provideAuthApiService(this.module, this.appIdProvider.get(), this.appVersionProvider.get());
    }
}
