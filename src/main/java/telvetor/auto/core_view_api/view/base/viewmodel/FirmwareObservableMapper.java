package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to Function for the firmware presenter's map steps.
 */
public final class FirmwareObservableMapper implements io.reactivex.functions.Function {
    public final Function1 function;

    /** The kind is not used: the one firmware call site maps the same way. */
    public FirmwareObservableMapper(int kind, Function1 function) {
        this.function = function;
    }

    /**
     * Returns the step's result without a cast, so unlike the flatMap adapters here any value type
     * can come out.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}
