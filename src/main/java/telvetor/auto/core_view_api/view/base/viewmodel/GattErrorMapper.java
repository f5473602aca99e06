/*
 * RxJava Function whose behavior depends on kind: kinds 0 and 1 treat the stored value as a Kotlin
 * Function1 and return its result, while any other kind treats the stored value as a GATT
 * characteristic and turns the incoming throwable into a failed Completable.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.exceptions.BleCannotSetCharacteristicNotificationException;


import kotlin.jvm.functions.Function1;

public final class GattErrorMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final Object value;

    /**
     * The stored value's type must fit the kind, because apply casts it without checking.
     */
    public GattErrorMapper(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 give the same result: the function's output for the item.
                return ((Function1) value).invoke(obj);
            case 1:
                return ((Function1) value).invoke(obj);
            // The incoming throwable is wrapped, with code 3, as a notification setup failure and
            // returned inside an error completable.
            default:
                BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic) value;
                // On this path the incoming item must be a Throwable, or the cast fails before the
                // Completable is built.
                Throwable error = (Throwable) obj;
                return io.reactivex.Completable.error(new BleCannotSetCharacteristicNotificationException(bluetoothGattCharacteristic, 3, error));
        }
    }
}
