package telvetor.auto.core_utils.data;

import app.util.functional.ThrowingFunction;

import functions.Function1;

/**
 * Adapts a Function1 to ThrowingFunction by routing each value through GeocoderUtils.mapWith.
 */
public final class GeocodeFunction implements ThrowingFunction {
    public final Function1 function;

    public GeocodeFunction(Function1 function) {
        this.function = function;
    }

    @Override // app.util.functional.ThrowingFunction
    public final Object apply(Object obj) {
        return GeocoderUtils.mapWith(obj, this.function);
    }
}
