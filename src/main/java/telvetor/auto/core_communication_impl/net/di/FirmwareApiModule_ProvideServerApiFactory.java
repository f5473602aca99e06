/*
 * Supplies the FirmwareApi from FirmwareApiModule. The module's provideServerApi takes no
 * arguments, so this factory depends only on the module instance it holds.
 */
package telvetor.auto.core_communication_impl.net.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import telvetor.auto.core_communication_api.net.FirmwareApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirmwareApiModule_ProvideServerApiFactory implements Factory<FirmwareApi> {
    private final FirmwareApiModule module;

    public FirmwareApiModule_ProvideServerApiFactory(FirmwareApiModule module) {
        this.module = module;
    }

    public static FirmwareApiModule_ProvideServerApiFactory create(FirmwareApiModule module) {
        return new FirmwareApiModule_ProvideServerApiFactory(module);
    }

    /**
     * The module result goes through Preconditions.checkNotNullFromProvides before being handed to callers.
     */
    public static FirmwareApi provideServerApi(FirmwareApiModule module) {
        FirmwareApi api = module.provideServerApi();
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * Each call runs the module method again, because this class stores no result. The Singleton
     * name in the scope metadata is only recorded here, and nothing in this code acts on it.
     */
    @Override
    public FirmwareApi get() {
        return provideServerApi(this.module);
    }
}
