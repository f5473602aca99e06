package telvetor.auto.core_communication_impl.ble.connection;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to an Rx Function; kind 1, the only kind used, applies it as is.
 */
public final class BleJSplashFunction<T, R> implements Function<T, R> {
    public final int kind;
    public final Function1<T, R> function;

    public BleJSplashFunction(int kind, Function1<T, R> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final R apply(T value) {
        // kind is not consulted. Every value goes straight to the Kotlin function, and whatever it
        // throws reaches the Rx chain.
        return this.function.invoke(value);
    }
}
