package appcontext;

import android.content.SharedPreferences;

import app.di.realm.ContextModule;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Wraps the shared preferences for reactive reads and writes.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RxSharedPreferencesProvider implements Factory<RxSharedPreferences> {
    private final ContextModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public RxSharedPreferencesProvider(ContextModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public RxSharedPreferences get() {
        // Each get wraps the preferences anew. The Singleton scope lets the graph keep one
        // wrapper, so every reader shares the same RxSharedPreferences instance.
        return RxSharedPreferences.create(this.sharedPreferencesProvider.get());
    }
}
