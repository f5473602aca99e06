/*
 * Consumer that hands each value to the wrapped function. The kind field picks a branch of the
 * switch, but both branches make the same call.
 */
package ru.renbenia.configurator.ui.additional.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;


public final class InputsConsumerAdapter implements Consumer {
    public final int kind;
    public final Function1 function;

    public InputsConsumerAdapter(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Any kind, whether 0 or some other value, ends in exactly one invoke with the value, and
        // the result is discarded.
        switch (this.kind) {
            case 0:
                Function1 function = this.function;
                function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
