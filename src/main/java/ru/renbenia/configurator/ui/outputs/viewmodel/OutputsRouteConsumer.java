package ru.renbenia.configurator.ui.outputs.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx consumer adapter whose accept forwards each emitted value to the stored callback.
 */
public final class OutputsRouteConsumer implements Consumer {
    public final Function1 callback;

    public OutputsRouteConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        this.callback.invoke(value);
    }
}
