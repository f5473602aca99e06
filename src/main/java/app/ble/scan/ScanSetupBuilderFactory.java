/*
 * Builds a new ScanSetupBuilderImplApi18 on every get call from three providers: an adapter
 * wrapper, a scan result creator and a scheduler holder. The holder provider is the
 * ScanSchedulerFactory given to the constructor, so each builder gets its own freshly made holder.
 */
package app.ble.scan;

import bleshadow.dagger.internal.DaggerGenerated;
import bleshadow.dagger.internal.QualifierMetadata;
import bleshadow.dagger.internal.ScopeMetadata;

import com.polidea.rxandroidble2.internal.scan.InternalScanResultCreator;
import com.polidea.rxandroidble2.internal.scan.ScanSetupBuilderImplApi18;
import com.polidea.rxandroidble2.internal.util.RxBleAdapterWrapper;

import bleshadow.javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ScanSetupBuilderFactory implements Provider<ScanSetupBuilderImplApi18> {
    /**
     * Despite its name, it yields the RxBleAdapterWrapper that is handed first to the builder.
     */
    public final Provider<RxBleAdapterWrapper> locationManagerProvider;

    public final Provider<InternalScanResultCreator> scanResultCreatorProvider;

    public final Provider<ScanSchedulerHolder> schedulerHolderProvider;

    public ScanSetupBuilderFactory(
            Provider<RxBleAdapterWrapper> locationManagerProvider, Provider<InternalScanResultCreator> scanResultCreatorProvider, ScanSchedulerFactory factory) {
        this.locationManagerProvider = locationManagerProvider;
        this.scanResultCreatorProvider = scanResultCreatorProvider;
        // Kept only under the Provider type, so get relies on nothing beyond the Provider
        // interface of ScanSchedulerHolder.
        this.schedulerHolderProvider = factory;
    }

    @Override
    public ScanSetupBuilderImplApi18 get() {
        // Argument order must match the ScanSetupBuilderImplApi18 constructor: adapter wrapper, result
        // creator, then scheduler holder.
        return new ScanSetupBuilderImplApi18(
                locationManagerProvider.get(), scanResultCreatorProvider.get(), schedulerHolderProvider.get());
    }
}
