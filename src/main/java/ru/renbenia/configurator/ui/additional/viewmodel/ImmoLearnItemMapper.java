package ru.renbenia.configurator.ui.additional.viewmodel;

import m3.Function;
import m4.Function1;

/**
 * Routes each value through ImmoLearnModelImpl's CAN observation mapping with the given function.
 */
public final class ImmoLearnItemMapper implements Function {
    public final Function1 function;

    public ImmoLearnItemMapper(Function1 function) {
        this.function = function;
    }

    @Override // m3.Function
    public final Object apply(Object obj) {
        return ImmoLearnModelImpl.observeCan$lambda$11(obj, this.function);
    }
}
