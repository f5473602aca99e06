/*
 * Applies the stored function to each value, with the kind fixed at construction deciding how the
 * result is treated.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;


public final class ImmoOrSequenceMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final Function1 function;

    public ImmoOrSequenceMapper(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        // Only kind 0 checks the function for null and casts the result to Boolean, so a
        // non-Boolean result there throws ClassCastException. Kind 1 and any other kind return the
        // result unchanged.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean) function1.invoke(p0);
            case 1:
                return this.function.invoke(p0);
            default:
                return this.function.invoke(p0);
        }
    }
}
