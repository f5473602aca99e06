package appcontext;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.di.realm.ContextModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Provides the app's default shared preferences, the file the session keeps its token in.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
    private final ContextModule module;
    private final Provider<Context> contextProvider;

    public SharedPreferencesProvider(ContextModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // The default preferences file is named from the context's package. Any other code asking
        // for the default preferences reads and writes the same values.
        return PreferenceManager.getDefaultSharedPreferences(this.contextProvider.get());
    }
}
