/*
 * Creates the app's RxBleClient from whatever Context the injected provider yields. Each get()
 * builds a new client, so AppComponent wraps this factory in DoubleCheck to keep a single client,
 * which is passed to both the device manager and the scan screen dependencies.
 */
package app.di;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Factory;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@DaggerGenerated
public final class RxBleClientProvider implements Factory {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    public RxBleClientProvider(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The context provider is read again on each get(). The Context it yields is reduced to
        // its application context before the client is built.
        Context context = this.contextProvider.get();
        Context applicationContext = context.getApplicationContext();
        // The client is built on the application context
        RxBleClient client = RxBleClient.create(applicationContext);
        return client;
    }
}
