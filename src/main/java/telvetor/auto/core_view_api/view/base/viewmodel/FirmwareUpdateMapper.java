package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to Function for the firmware presenter's flatMap steps; the output
 * must be an ObservableSource.
 */
public final class FirmwareUpdateMapper implements io.reactivex.functions.Function {
    public final Function1 function;

    /** The kind is not used: the firmware call site is the only one. */
    public FirmwareUpdateMapper(int kind, Function1 function) {
        // Only the function is kept, so two instances built with different kinds behave alike.
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        // Anything but an ObservableSource, a Single included, fails this cast with
        // ClassCastException.
        return (ObservableSource) function.invoke(value);
    }
}
