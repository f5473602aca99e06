package ru.renbenia.configurator.ui.additional.viewmodel;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to the io.reactivex.functions.Function interface, returning its result unchanged.
 */
public final class ListResultMapper implements Function {
    public final Function1 function;

    public ListResultMapper(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
