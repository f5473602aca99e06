/*
 * Maps stream values through a target whose role the kind selects: kinds 0 and 1 call it as a
 * Kotlin function, and any other kind builds a deferred service lookup on a BluetoothGatt.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import android.bluetooth.BluetoothGatt;

import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;


/**
 * Target type depends on kind: 0 and 1 expect an Function1 function, any other kind a BluetoothGatt; a
 * mismatch throws ClassCastException.
 */
public final class ObjectDispatchFunction implements io.reactivex.functions.Function {

    public final int kind;

    public final Object target;

    public ObjectDispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        Object result;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Function1 function = (Function1) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kind 0 checks the function for null and requires a source result; kind 1 returns
                // the result uncast and unchecked.
                result = (ObservableSource) function.invoke(value);
                break;
            case 1:
                result = ((Function1) target).invoke(value);
                break;
            default:
                BluetoothGatt bluetoothGatt = (BluetoothGatt) target;
                // The incoming value is ignored here; fromCallable defers reading the services
                // until subscription, so each subscriber sees the list as it is then.
                result = io.reactivex.Single.fromCallable(() -> {
                    java.util.List<android.bluetooth.BluetoothGattService> services = bluetoothGatt.getServices();
                    // An empty service list is reported on the Single as a service-discovery
                    // timeout error rather than as an empty result.
                    if (services.size() == 0) {
                        throw new com.polidea.rxandroidble2.exceptions.BleGattCallbackTimeoutException(bluetoothGatt, com.polidea.rxandroidble2.exceptions.BleGattOperationType.SERVICE_DISCOVERY);
                    }
                    return new com.polidea.rxandroidble2.RxBleDeviceServices(services);
                });
                break;
        }
        return result;
    }
}
