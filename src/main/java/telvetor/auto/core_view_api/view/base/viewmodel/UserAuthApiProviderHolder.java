/*
 * Holds the injected provider of UserAuthApi so that ProfilePersonalizationViewModelFactory can
 * obtain an API instance each time it creates a view model.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import telvetor.auto.core_communication_api.net.UserAuthApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAuthApiProviderHolder {
    public final javax.inject.Provider<UserAuthApi> apiProvider;

    public UserAuthApiProviderHolder(javax.inject.Provider<UserAuthApi> apiProvider) {
        this.apiProvider = apiProvider;
    }
}
