/*
 * RxJava Function that returns the wrapped Kotlin Function1's result for each item, whatever the
 * kind.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class SingleMaybeMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final Function1 function;

    public SingleMaybeMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 and the default branch call the function the same way, so kind never alters the
        // mapping.
        switch (this.kind) {
            case 0:
                return this.function.invoke(obj);
            default:
                return this.function.invoke(obj);
        }
    }
}
