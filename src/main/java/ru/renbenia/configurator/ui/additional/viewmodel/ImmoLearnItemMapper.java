package ru.renbenia.configurator.ui.additional.viewmodel;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Routes each value through ImmoLearnModelImpl's CAN observation mapping with the given function.
 */
public final class ImmoLearnItemMapper implements Function {
    public final Function1 function;

    public ImmoLearnItemMapper(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return ImmoLearnModelImpl.observeCan$lambda$11(obj, this.function);
    }
}
