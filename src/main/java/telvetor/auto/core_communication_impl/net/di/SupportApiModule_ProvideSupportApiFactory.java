/*
 * Supplies the SupportApi from SupportApiModule. Callers can use the static provideSupportApi
 * directly, and get() is the Provider entry point. The module method takes no arguments, so the
 * held module is the only dependency.
 */
package telvetor.auto.core_communication_impl.net.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import telvetor.auto.core_communication_api.net.SupportApi;

@ScopeMetadata("telvetor.auto.core_communication_api.net.session.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class SupportApiModule_ProvideSupportApiFactory implements Factory<SupportApi> {
    private final SupportApiModule module;

    public SupportApiModule_ProvideSupportApiFactory(SupportApiModule module) {
        this.module = module;
    }

    public static SupportApiModule_ProvideSupportApiFactory create(SupportApiModule module) {
        return new SupportApiModule_ProvideSupportApiFactory(module);
    }

    /**
     * The module result goes through Preconditions.checkNotNullFromProvides before being handed to callers.
     */
    public static SupportApi provideSupportApi(SupportApiModule module) {
        SupportApi api = module.provideSupportApi();
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    /**
     * The scope metadata names a session scope, but get() keeps no instance and asks the module
     * for a new result on every request.
     */
    @Override
    public SupportApi get() {
        return provideSupportApi(this.module);
    }
}
