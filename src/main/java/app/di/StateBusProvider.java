/*
 * Supplies the StateBus. Each get() returns a new bus, so it is AppComponent's DoubleCheck
 * wrapping that gives the device manager, the socket and the view-model holders one shared bus.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Factory;

import telvetor.auto.core_communication_api.bus.StateBus;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StateBusProvider implements Factory {
    public final AppModule module;

    public StateBusProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new StateBus();
    }
}
