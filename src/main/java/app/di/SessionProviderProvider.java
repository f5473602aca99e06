/*
 * Builds the SessionManager that the app uses as its SessionProvider. get() resolves three
 * dependencies through their providers and passes them to a new SessionManager. AppComponent wraps
 * this factory in DoubleCheck, so the manager is built once, and its dependencies are created on
 * that first call if they do not exist yet.
 */
package app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dispatcher.ViewDispatcher;

import dagger.internal.Factory;

import telvetor.auto.core_communication_api.ble.DeviceManager;

import javax.inject.Provider;

import session.SessionManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@DaggerGenerated
public final class SessionProviderProvider implements Factory {
    public final AppModule module;
    public final Provider<Context> contextProvider;
    public final Provider<DeviceManager> deviceManagerProvider;
    public final Provider<ViewDispatcher> viewDispatcherProvider;

    public SessionProviderProvider(AppModule module, Provider<Context> contextProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ViewDispatcher> viewDispatcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.viewDispatcherProvider = viewDispatcherProvider;
    }

    /**
     * Dependencies are fetched in a fixed order: context, then device manager, then view
     * dispatcher. A failure while building any of them surfaces from this get() before a
     * SessionManager is made.
     */
    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        DeviceManager deviceManager = this.deviceManagerProvider.get();
        ViewDispatcher viewDispatcher = this.viewDispatcherProvider.get();
        return new SessionManager(context, deviceManager, viewDispatcher);
    }
}
