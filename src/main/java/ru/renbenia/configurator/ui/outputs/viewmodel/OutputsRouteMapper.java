package ru.renbenia.configurator.ui.outputs.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Rx mapping adapter. It maps each value through the stored state function.
 */
public final class OutputsRouteMapper implements Function {
    public final Function1 state;

    public OutputsRouteMapper(Function1 state) {
        this.state = state;
    }

    @Override
    public final Object apply(Object value) {
        return this.state.invoke(value);
    }
}
