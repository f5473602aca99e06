package injection;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import telvetor.auto.core_communication_api.net.FirmwareApi;

/**
 * What CanListViewModelFactory builds each CAN list view model from.
 */
@DaggerGenerated
public final class CanListViewModelDependencies {
    public final Provider<Context> contextProvider;
    public final Provider<FirmwareApi> firmwareApiProvider;
    public final Provider<Gson> jsonMapperProvider;

    public CanListViewModelDependencies(Provider<Context> contextProvider, Provider<FirmwareApi> firmwareApiProvider, Provider<Gson> jsonMapperProvider) {
        this.contextProvider = contextProvider;
        this.firmwareApiProvider = firmwareApiProvider;
        this.jsonMapperProvider = jsonMapperProvider;
    }
}
