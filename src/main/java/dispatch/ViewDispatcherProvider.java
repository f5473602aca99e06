package dispatch;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dispatcher.ViewDispatcher;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@DaggerGenerated
public final class ViewDispatcherProvider implements Factory<ViewDispatcher> {
    private final ViewDispatcherModule module;
    private final Provider<Context> contextProvider;

    public ViewDispatcherProvider(ViewDispatcherModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ViewDispatcher get() {
        // Each call builds a new ViewDispatcher. Singleton caching is left to the component that
        // holds this factory.
        return new ViewDispatcher(this.contextProvider.get());
    }
}
