/*
 * Turns a Kotlin one-argument function into an RxJava Consumer whose accept hands each item to
 * that function.
 */
package telvetor.auto.core_communication_api.ble;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;


public final class BleDispatchConsumer implements Consumer {
    public final int kind;
    public final Function1 action;

    public BleDispatchConsumer(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        // kind selects which captured callback body runs
        switch (this.kind) {
            // All three branches run the identical call, so kind has no effect on what accept
            // does.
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
