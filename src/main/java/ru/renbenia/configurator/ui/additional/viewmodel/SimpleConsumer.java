/*
 * Consumer adapter that passes each accepted value unchanged to the wrapped Kotlin function and
 * discards whatever the function returns.
 */
package ru.renbenia.configurator.ui.additional.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class SimpleConsumer implements Consumer {
    public final Function1 function;

    public SimpleConsumer(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 function = this.function;
        function.invoke(obj);
    }
}
