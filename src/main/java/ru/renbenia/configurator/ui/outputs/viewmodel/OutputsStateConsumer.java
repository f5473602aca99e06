package ru.renbenia.configurator.ui.outputs.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx consumer adapter. It hands every emitted value to the stored callback.
 */
public final class OutputsStateConsumer implements Consumer {
    public final Function1 callback;

    public OutputsStateConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        this.callback.invoke(value);
    }
}
