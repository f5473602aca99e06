package ru.renbenia.configurator.ui.additional.viewmodel;

import m3.Consumer;
import m4.Function1;

/**
 * Forwards each value to the function and discards its result.
 */
public final class SimpleConsumer implements Consumer {
    public final Function1 function;

    public SimpleConsumer(Function1 function) {
        this.function = function;
    }

    @Override // m3.Consumer
    public final void accept(Object obj) {
        Function1 function = this.function;
        function.invoke(obj);
    }
}
