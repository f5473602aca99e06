package appcontext;

import app.di.realm.ContextModule;
import app.di.realm.RealmObjectFilter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Date;

import telvetor.auto.core_utils.data.DateTypeAdapter;

/**
 * Provides the app's Gson: dates in the server's format, and the fields RealmObject itself
 * declares left out.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StorageProvider implements Factory<Gson> {
    private final ContextModule module;

    public StorageProvider(ContextModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // Every Date field goes through DateTypeAdapter, and RealmObjectFilter decides which
        // fields are skipped. Each get builds a new Gson, and the Singleton scope lets the graph
        // keep one.
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .setExclusionStrategies(new RealmObjectFilter())
                .create();
    }
}
