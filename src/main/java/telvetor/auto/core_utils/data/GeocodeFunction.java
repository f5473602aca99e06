package telvetor.auto.core_utils.data;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Function by invoking it on each value.
 */
public final class GeocodeFunction implements Function {
    public final Function1 function;

    public GeocodeFunction(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
