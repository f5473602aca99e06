/*
 * Holds Dagger providers for a Context and a FirmwareApi, both supplied at construction. The class
 * only stores them and defines no method that reads them.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import telvetor.auto.core_communication_api.net.FirmwareApi;

@DaggerGenerated
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@ScopeMetadata
public final class ContextFirmwareApiProvider {
    /**
     * The ApplicationContext qualifier recorded on the class applies to this injected Context.
     */
    public final Provider<Context> contextProvider;
    public final Provider<FirmwareApi> firmwareApiProvider;

    public ContextFirmwareApiProvider(Provider<Context> provider, Provider<FirmwareApi> provider2) {
        this.contextProvider = provider;
        this.firmwareApiProvider = provider2;
    }
}
