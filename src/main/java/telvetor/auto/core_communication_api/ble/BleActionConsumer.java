/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so it can be used wherever RxJava
 * expects one. accept forwards each emitted item to action and discards the function's return
 * value.
 */
package telvetor.auto.core_communication_api.ble;

import app.di.AppComponent;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import ru.renbenia.configurator.app.App;

public final class BleActionConsumer implements Consumer {
    public final int kind;
    public final Function1 action;

    public BleActionConsumer(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        // kind selects which captured callback body runs
        switch (this.kind) {
            case 0:
                this.action.invoke(obj);
                return;
            case 1:
                AppComponent appComponent = App.appComponent;
                this.action.invoke(obj);
                return;
            case 2:
                this.action.invoke(obj);
                return;
            default:
                this.action.invoke(obj);
                return;
        }
    }
}
