/*
 * RxJava Function that returns what the wrapped Kotlin Function1 returns for each item;
 * SplashStateFactory passes it to flatMap.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class MaybeMapper implements io.reactivex.functions.Function {
    public final Function1 function;

    public MaybeMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
