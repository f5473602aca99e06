package ru.renbenia.configurator.ui.outputs.viewmodel;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Rx predicate adapter. The decision on whether a value passes comes entirely from the stored
 * callback.
 */
public final class OutputsRoutePredicate implements Predicate {
    public final Function1 callback;

    public OutputsRoutePredicate(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean test(Object value) {
        return ((Boolean) this.callback.invoke(value)).booleanValue();
    }
}
