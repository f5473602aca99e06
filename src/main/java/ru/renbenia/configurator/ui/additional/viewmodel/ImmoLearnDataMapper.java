package ru.renbenia.configurator.ui.additional.viewmodel;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Routes each value through ImmoLearnModelImpl's VIN observation mapping with the given function.
 */
public final class ImmoLearnDataMapper implements Function {
    public final Function1 function;

    public ImmoLearnDataMapper(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return ImmoLearnModelImpl.observeVin$lambda$13(obj, this.function);
    }
}
