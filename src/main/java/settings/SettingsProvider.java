package settings;

import android.content.Context;

import app.di2.DiModule;
import app.prefs.VehicleIdPrefs;
import app.vehicle.manager.VehicleManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Provides the vehicle manager, which keeps the selected vehicle in the preferences.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@DaggerGenerated
public final class SettingsProvider implements Factory<VehicleManager> {
    private final DiModule module;
    private final Provider<Context> contextProvider;
    private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    public SettingsProvider(DiModule module, Provider<Context> contextProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    }

    @Override
    public VehicleManager get() {
        // A new VehicleIdPrefs on every call, on the application context. One shared instance
        // comes only from the Singleton scope of the graph using this factory. Changing the
        // manager's type means changing this line.
        return new VehicleIdPrefs(this.contextProvider.get(), this.rxSharedPreferencesProvider.get());
    }
}
