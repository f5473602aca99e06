/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so a lambda can be subscribed
 * directly; the function's return value is discarded.
 */
package telvetor.auto.core_communication_impl.ws;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Each accepted value is passed to the handler.
 */
public final class ServerWebSocketConsumer implements Consumer {
    public final Function1 handler;

    public ServerWebSocketConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        this.handler.invoke(obj);
    }
}
