package ru.renbenia.configurator.ui.additional.viewmodel;

/**
 * Bridges a three-argument m4 function to the m3 three-argument interface, passing arguments in
 * order.
 */
public final class StringFunctionAdapter implements m3.Function3 {
    public final m4.Function3 function;

    public StringFunctionAdapter(m4.Function3 function) {
        this.function = function;
    }

    @Override // m3.Function3
    public final Object apply(Object obj, Object obj2, Object obj3) {
        return function.invoke(obj, obj2, obj3);
    }
}
