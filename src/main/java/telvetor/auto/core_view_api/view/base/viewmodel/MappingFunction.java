/*
 * Adapts a Kotlin one-argument function to an RxJava Function whose result must be a String.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class MappingFunction implements io.reactivex.functions.Function {

    public final int kind;

    public final Function1 function;

    public MappingFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        String result;
        switch (this.kind) {
            case 0:
                int initialState = BaseRegistrationUserPresenter.INITIAL_STATE;
                Function1 function = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kind 0 null-checks the function first; the default branch calls it directly. In
                // both, a non-String result throws ClassCastException and a null result is
                // returned unchanged.
                result = (String) function.invoke(value);
                break;
            default:
                result = (String) this.function.invoke(value);
                break;
        }
        return result;
    }
}
