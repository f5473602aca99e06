/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose result must be a Firmware.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.net.model.firmware.Firmware;

public final class FirmwareMapper2 implements io.reactivex.functions.Function {

    public final Function1 function;

    public FirmwareMapper2(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        Function1 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Any other result type throws ClassCastException, which an enclosing RxJava operator
        // delivers downstream as an error; the function itself is null-checked first.
        return (Firmware) function.invoke(value);
    }
}
