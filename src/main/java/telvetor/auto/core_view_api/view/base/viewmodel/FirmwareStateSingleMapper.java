package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Passes each input to the wrapped firmware step and returns its result.
 */
public final class FirmwareStateSingleMapper implements io.reactivex.functions.Function {
    public final int code;
    public final Function1 function;

    public FirmwareStateSingleMapper(int code, Function1 function) {
        this.code = code;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // The code plays no part in the result; every value goes straight to the step.
        return this.function.invoke(obj);
    }
}
