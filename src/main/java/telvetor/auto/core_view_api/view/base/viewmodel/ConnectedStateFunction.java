package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.connection.Connection;

/**
 * Passes only the connected state of the watched unit.
 */
public final class ConnectedStateFunction implements Function1 {
    public static final ConnectedStateFunction INSTANCE = new ConnectedStateFunction();

    @Override
    public final Object invoke(Object state) {
        // Enum constants compare by identity. null, or any other state, gives false.
        return state == Connection.BleConnectionState.CONNECTED;
    }
}
