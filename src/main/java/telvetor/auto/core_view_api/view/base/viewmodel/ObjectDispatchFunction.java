package telvetor.auto.core_view_api.view.base.viewmodel;

import android.bluetooth.BluetoothGatt;

import io.reactivex.w_2;

import m4.l_2;

import ru.renbenia.configurator.ui.device.viewmodel.DeviceDiagnosticsModelImpl;

/**
 * Target type depends on kind: 0 and 1 expect an l_2 function, any other kind a BluetoothGatt; a
 * mismatch throws ClassCastException.
 */
public final class ObjectDispatchFunction implements m3.o_2 {

    public final int kind;

    public final Object target;

    public ObjectDispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // m3.o_2
    public final Object apply(Object value) {
        Object result;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                l_2 function = (l_2) target;
                n4.o_2.g(function, "$tmp0");
                result = (w_2) function.invoke(value);
                break;
            case 1:
                // Kind 1 hands mapping of the modem status to the diagnostics model.
                result = DeviceDiagnosticsModelImpl.mapModemStatus(value, (l_2) target);
                break;
            default:
                BluetoothGatt bluetoothGatt = (BluetoothGatt) target;
                // The work is deferred inside fromCallable, so nothing touches the GATT until the
                // result is subscribed.
                result = io.reactivex.a0_2.fromCallable(new com.polidea.rxandroidble2.internal.operations.s_2(bluetoothGatt));
                break;
        }
        return result;
    }
}
