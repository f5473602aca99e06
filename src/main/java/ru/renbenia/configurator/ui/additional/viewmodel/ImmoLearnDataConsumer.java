package ru.renbenia.configurator.ui.additional.viewmodel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Side-effect step of the CAN observation; hands each value to the given function.
 */
public final class ImmoLearnDataConsumer implements Consumer {
    public final Function1 function;

    public ImmoLearnDataConsumer(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
