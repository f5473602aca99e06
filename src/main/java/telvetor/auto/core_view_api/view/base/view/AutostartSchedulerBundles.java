/*
 * Reads the AutostartScheduler stored under the key scheduler from a Bundle, using the class-typed
 * getParcelable.
 */
package telvetor.auto.core_view_api.view.base.view;

import android.os.Bundle;

import telvetor.auto.core_communication_api.ble.model.AutostartScheduler;

public final class AutostartSchedulerBundles {
    public static Object getScheduler(Bundle bundle) {
        return bundle.getParcelable("scheduler", AutostartScheduler.class);
    }
}
