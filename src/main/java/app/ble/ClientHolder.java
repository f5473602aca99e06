package app.ble;

import bleshadow.javax.inject.Inject;

import com.polidea.rxandroidble2.internal.util.CharacteristicPropertiesParser;

public final class ClientHolder {
    /**
     * Final and set once by injection, so the holder never swaps it.
     */
    public final CharacteristicPropertiesParser client;

    @Inject
    public ClientHolder(
            final CharacteristicPropertiesParser client
    ) {
        this.client = client;
    }
}
