package ru.renbenia.configurator.ui.outputs.viewmodel;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Rx predicate adapter. Whether a value passes is decided by the stored callback.
 */
public final class OutputsStatePredicate implements Predicate {
    public final Function1 callback;

    public OutputsStatePredicate(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean test(Object value) {
        return ((Boolean) this.callback.invoke(value)).booleanValue();
    }
}
