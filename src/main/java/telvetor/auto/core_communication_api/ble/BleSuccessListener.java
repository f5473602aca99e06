package telvetor.auto.core_communication_api.ble;

import function.UnaryFunction;

import org.norvevik.g.tasks.OnSuccessListener;

/**
 * Success listener bridged through the xms wrapper; both platform instances come from static
 * helpers taking this listener.
 */
public final class BleSuccessListener implements OnSuccessListener {
    public final UnaryFunction action;

    public BleSuccessListener(UnaryFunction action) {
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

    /**
     * Forwards the result with the action to BleDevice's last-location handler.
     */
    @Override
    public final void onSuccess(Object obj) {
        BleDevice.acceptLastLocation(obj, this.action);
    }
}
