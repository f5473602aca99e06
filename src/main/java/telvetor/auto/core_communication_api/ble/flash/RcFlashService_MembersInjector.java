/*
 * Dagger-generated field injector for RcFlashService. It holds providers for a DeviceManager and a
 * StateBus. On injectMembers it pulls one value from each and writes it into the service's
 * bleDeviceManager and stateMonitor fields. The static inject methods set a single field directly,
 * and create is a static factory for the same injector.
 */
package telvetor.auto.core_communication_api.ble.flash;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

import telvetor.auto.core_communication_api.ble.DeviceManager;
import telvetor.auto.core_communication_api.bus.StateBus;

@QualifierMetadata
@DaggerGenerated
public final class RcFlashService_MembersInjector implements MembersInjector<RcFlashService> {
  private final Provider<DeviceManager> bleDeviceManagerProvider;

  private final Provider<StateBus> stateMonitorProvider;

  public RcFlashService_MembersInjector(Provider<DeviceManager> bleDeviceManagerProvider,
      Provider<StateBus> stateMonitorProvider) {
    this.bleDeviceManagerProvider = bleDeviceManagerProvider;
    this.stateMonitorProvider = stateMonitorProvider;
  }

  public static MembersInjector<RcFlashService> create(
      Provider<DeviceManager> bleDeviceManagerProvider, Provider<StateBus> stateMonitorProvider) {
    return new RcFlashService_MembersInjector(bleDeviceManagerProvider, stateMonitorProvider);
  }

  @Override
  public void injectMembers(RcFlashService instance) {
    // Fields are set device manager first, then state monitor. Each injectMembers call asks each
    // provider again, so whether the service gets a shared or a fresh instance depends on how that
    // binding is scoped.
    injectBleDeviceManager(instance, bleDeviceManagerProvider.get());
    injectStateMonitor(instance, stateMonitorProvider.get());
  }

  @InjectedFieldSignature("telvetor.auto.core_communication_api.ble.flash.RcFlashService.bleDeviceManager")
  public static void injectBleDeviceManager(RcFlashService instance,
      DeviceManager bleDeviceManager) {
    instance.bleDeviceManager = bleDeviceManager;
  }

  @InjectedFieldSignature("telvetor.auto.core_communication_api.ble.flash.RcFlashService.stateMonitor")
  public static void injectStateMonitor(RcFlashService instance, StateBus stateMonitor) {
    instance.stateMonitor = stateMonitor;
  }
}
