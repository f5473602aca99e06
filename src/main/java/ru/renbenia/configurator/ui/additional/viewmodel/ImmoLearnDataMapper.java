package ru.renbenia.configurator.ui.additional.viewmodel;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Maps each value of the VIN observation through the given function.
 */
public final class ImmoLearnDataMapper implements Function {
    public final Function1 function;

    public ImmoLearnDataMapper(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
