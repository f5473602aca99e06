/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer; accept passes each item to action
 * and ignores what it returns.
 */
package telvetor.auto.core_communication_api.ble;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class BleDeviceConsumer implements Consumer {
    public final int kind;
    public final Function1 action;

    public BleDeviceConsumer(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Whatever kind holds, every branch makes the same invoke call; a null action fails with
     * NullPointerException on the first item.
     */
    @Override
    public final void accept(Object obj) {
        // kind selects which captured callback body runs
        switch (this.kind) {
            // Kind 0 is BleDevice's data-received lambda.
            case 0:
                this.action.invoke(obj);
                return;
            case 1:
                this.action.invoke(obj);
                return;
            default:
                this.action.invoke(obj);
                return;
        }
    }
}
