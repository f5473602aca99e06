/*
 * RxJava Consumer backed by a Kotlin one-argument function; accept forwards every item it receives
 * to action.
 */
package telvetor.auto.core_communication_api.ble;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;


public final class BleScanConsumer implements Consumer {
    public final int kind;
    public final Function1 action;

    public BleScanConsumer(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        // kind selects which captured callback body runs
        switch (this.kind) {
            // Branches differ only in label: each calls action.invoke with the received item and
            // returns.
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
