/*
 * Supplies the application version string: get() returns a fixed literal and never reads the
 * stored module. AppComponent caches it for the auth, socket and HTTP factories.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Factory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("telvetor.auto.core_utils.di.AppVersion")
@DaggerGenerated
public final class AppVersionProvider implements Factory {
    public final AppModule module;

    public AppVersionProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return "1.2.21";
    }
}
