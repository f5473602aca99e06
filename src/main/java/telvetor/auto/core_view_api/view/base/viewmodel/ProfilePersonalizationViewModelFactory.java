/*
 * Creates the profile personalization view model for a given SavedStateHandle, supplying the user
 * auth API from the injected provider holder.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import telvetor.auto.core_communication_api.net.UserAuthApi;

@DaggerGenerated
public final class ProfilePersonalizationViewModelFactory implements ProfilePersonalizationViewModelImpl.ProfilePersonalizationViewModelFactory {
    public final UserAuthApiProviderHolder provider;

    public ProfilePersonalizationViewModelFactory(UserAuthApiProviderHolder provider) {
        this.provider = provider;
    }

    @Override // telvetor.auto.core_view_api.view.base.viewmodel.ProfilePersonalizationViewModelImpl.ProfilePersonalizationViewModelFactory
    public final ProfilePersonalizationViewModelImpl create(SavedStateHandle savedStateHandle) {
        // The API is fetched from the provider on every create call, not at construction, so each
        // view model gets whatever instance the provider returns at that time.
        UserAuthApi api = this.provider.apiProvider.get();
        return new ProfilePersonalizationViewModelImpl(api, savedStateHandle);
    }
}
