package modules;

import app.vehicle.manager.VehicleManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import telvetor.auto.core_communication_api.ble.DeviceManager;
import telvetor.auto.core_communication_api.bus.StateBus;

/**
 * What DeviceViewModelFactory builds each device view model from.
 */
@DaggerGenerated
public final class DeviceViewModelDependencies {
    public final Provider<VehicleManager> vehicleManagerProvider;
    public final Provider<DeviceManager> deviceManagerProvider;
    public final Provider<RxSharedPreferences> preferencesProvider;
    public final Provider<StateBus> stateBusProvider;

    public DeviceViewModelDependencies(Provider<VehicleManager> vehicleManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<RxSharedPreferences> preferencesProvider, Provider<StateBus> stateBusProvider) {
        this.vehicleManagerProvider = vehicleManagerProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.stateBusProvider = stateBusProvider;
    }
}
