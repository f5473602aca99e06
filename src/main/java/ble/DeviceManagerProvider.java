package ble;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import telvetor.auto.core_communication_api.ble.DeviceManager;
import telvetor.auto.core_communication_api.bus.StateBus;

/**
 * Builds the device manager, which restores the stored units as it is created.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("telvetor.auto.core_utils.di.ApplicationContext")
@DaggerGenerated
public final class DeviceManagerProvider implements Factory<DeviceManager> {
    private final DeviceManagerModule module;
    private final Provider<Context> contextProvider;
    private final Provider<RxBleClient> rxBleClientProvider;
    private final Provider<StateBus> stateBusProvider;

    public DeviceManagerProvider(DeviceManagerModule module, Provider<Context> contextProvider, Provider<RxBleClient> rxBleClientProvider, Provider<StateBus> stateBusProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.rxBleClientProvider = rxBleClientProvider;
        this.stateBusProvider = stateBusProvider;
    }

    @Override
    public DeviceManager get() {
        // A new manager on every get. The Singleton scope lets the graph keep one, so the stored
        // units are restored once. The context comes from the ApplicationContext-qualified
        // binding.
        return new DeviceManagerImpl(this.contextProvider.get(), this.rxBleClientProvider.get(), this.stateBusProvider.get());
    }
}
