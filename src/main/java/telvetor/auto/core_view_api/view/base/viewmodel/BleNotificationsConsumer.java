/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer; each value goes to the function and
 * its return value is dropped.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class BleNotificationsConsumer implements io.reactivex.functions.Consumer {

    public final Function1 function;

    public BleNotificationsConsumer(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}
