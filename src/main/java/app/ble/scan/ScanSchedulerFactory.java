/*
 * Supplies ScanSchedulerHolder objects through the Provider interface: each get call takes a
 * scheduler from the SchedulerFactory.InstanceHolder.INSTANCE provider and wraps it in a new
 * holder, so no holder is cached or shared between calls.
 */
package app.ble.scan;

import bleshadow.dagger.internal.DaggerGenerated;
import bleshadow.dagger.internal.QualifierMetadata;
import bleshadow.dagger.internal.ScopeMetadata;

import bleshadow.javax.inject.Provider;
import io.reactivex.Scheduler;
import schedulers.SchedulerFactory;

@ScopeMetadata
@QualifierMetadata("bleshadow.javax.inject.Named")
@DaggerGenerated
public final class ScanSchedulerFactory implements Provider<ScanSchedulerHolder> {
    public final Provider<Scheduler> schedulerProvider;

    public ScanSchedulerFactory() {
        this.schedulerProvider = SchedulerFactory.InstanceHolder.INSTANCE;
    }

    /**
     * @return a {@link ScanSchedulerHolder}
     */
    @Override
    public ScanSchedulerHolder get() {
        return new ScanSchedulerHolder(schedulerProvider.get());
    }
}
