/*
 * RxJava Function that delegates each item to a Kotlin Function1 and returns that function's
 * result.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class LoginOrSparseArrayMapper implements io.reactivex.functions.Function {
    public final Function1 function;
    public final int kind;

    public LoginOrSparseArrayMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Whatever the kind, the switch reaches the same invoke call, so the output depends only
        // on the function.
        switch (kind) {
            case 0:
                return function.invoke(obj);
            default:
                return function.invoke(obj);
        }
    }
}
