package ru.renbenia.configurator.ui.additional.viewmodel;

import m3.Function;
import m4.Function1;

/**
 * Adapts a Function1 to the m3.Function interface, returning its result unchanged.
 */
public final class ResponseBodyMapper implements Function {
    public final Function1 function;

    public ResponseBodyMapper(Function1 function) {
        this.function = function;
    }

    @Override // m3.Function
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
