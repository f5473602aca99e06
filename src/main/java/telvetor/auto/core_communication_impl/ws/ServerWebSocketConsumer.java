package telvetor.auto.core_communication_impl.ws;

import app.util.functional.ThrowingConsumer;

import functions.Function1;

/**
 * Each accepted value is passed together with the handler to ServerWebSocket.invokeConsumer.
 */
public final class ServerWebSocketConsumer implements ThrowingConsumer {
    public final Function1 handler;

    public ServerWebSocketConsumer(Function1 handler) {
        this.handler = handler;
    }

    @Override // app.util.functional.ThrowingConsumer
    public final void accept(Object obj) {
        ServerWebSocket.invokeConsumer(obj, this.handler);
    }
}
