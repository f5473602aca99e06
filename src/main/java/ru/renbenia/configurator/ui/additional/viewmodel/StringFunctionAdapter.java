package ru.renbenia.configurator.ui.additional.viewmodel;

/**
 * Bridges a three-argument Kotlin function to the RxJava three-argument interface, passing arguments in
 * order.
 */
public final class StringFunctionAdapter implements io.reactivex.functions.Function3 {
    public final kotlin.jvm.functions.Function3 function;

    public StringFunctionAdapter(kotlin.jvm.functions.Function3 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Function3
    public final Object apply(Object obj, Object obj2, Object obj3) {
        return function.invoke(obj, obj2, obj3);
    }
}
