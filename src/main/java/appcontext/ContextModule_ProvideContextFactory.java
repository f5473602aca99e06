package appcontext;

import android.content.Context;

import app.di.realm.ContextModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the application context that ContextModule holds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@DaggerGenerated
public final class ContextModule_ProvideContextFactory implements Factory<Context> {
    private final ContextModule module;

    public ContextModule_ProvideContextFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // A null from getAppContext throws NullPointerException here rather than being injected.
        // The Singleton scope lets the graph keep one context.
        return Preconditions.checkNotNullFromProvides(this.module.getAppContext());
    }
}
