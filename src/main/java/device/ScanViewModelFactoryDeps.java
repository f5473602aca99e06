package device;

import android.content.Context;

import app.vehicle.manager.VehicleManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import telvetor.auto.core_communication_api.ble.DeviceManager;
import telvetor.auto.core_communication_api.net.FirmwareApi;

/**
 * What ScanViewModelFactory builds each scan view model from.
 */
@DaggerGenerated
public final class ScanViewModelFactoryDeps {
    /**
     * Holds providers, not values, so each dependency is fetched when a scan view model is built
     * rather than when this object is made.
     */
    public final Provider<Context> contextProvider;
    public final Provider<RxBleClient> rxBleClientProvider;
    public final Provider<DeviceManager> deviceManagerProvider;
    public final Provider<VehicleManager> vehicleManagerProvider;
    public final Provider<RxSharedPreferences> rxSharedPreferencesProvider;
    public final Provider<FirmwareApi> firmwareProvider;

    /**
     * The providers are stored as given. A null one fails only when its get() is called.
     */
    public ScanViewModelFactoryDeps(Provider<Context> contextProvider, Provider<RxBleClient> rxBleClientProvider, Provider<DeviceManager> deviceManagerProvider, Provider<VehicleManager> vehicleManagerProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<FirmwareApi> firmwareProvider) {
        this.contextProvider = contextProvider;
        this.rxBleClientProvider = rxBleClientProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.vehicleManagerProvider = vehicleManagerProvider;
        this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
        this.firmwareProvider = firmwareProvider;
    }
}
