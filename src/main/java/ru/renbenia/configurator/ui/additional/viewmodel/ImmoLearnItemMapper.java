package ru.renbenia.configurator.ui.additional.viewmodel;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Maps each value of the CAN observation through the given function.
 */
public final class ImmoLearnItemMapper implements Function {
    public final Function1 function;

    public ImmoLearnItemMapper(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
