/*
 * Adapts a Kotlin function to the OnSuccessListener interface from org.norvevik.g.tasks. onSuccess
 * hands the task's result, together with that function, to BleDevice.acceptLastLocation. The two
 * get...Instance methods pass this listener to that interface's static a and b helpers.
 */
package telvetor.auto.core_communication_api.ble;

import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;

public final class BleSuccessListener implements OnSuccessListener {
    public final Function1 action;

    public BleSuccessListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
        return OnSuccessListener.a(this);
    }

    @Override
    public final Object getZInstanceOnSuccessListener() {
        return OnSuccessListener.b(this);
    }

    @Override
    public final void onSuccess(Object obj) {
        BleDevice.acceptLastLocation(obj, this.action);
    }
}
