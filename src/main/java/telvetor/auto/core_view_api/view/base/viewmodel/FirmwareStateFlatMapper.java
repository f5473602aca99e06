package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Passes each input to the wrapped firmware step and returns the stream it produces.
 */
public final class FirmwareStateFlatMapper implements io.reactivex.functions.Function {
    public final Function1 function;

    public FirmwareStateFlatMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // There is no cast here; RxJava 2 operators reject a null result from the step as an
        // error.
        return this.function.invoke(obj);
    }
}
