package app.ble;

import bleshadow.javax.inject.Inject;

import com.polidea.rxandroidble2.internal.util.l_2;

public final class ClientHolder {
    /**
     * Final and set once by injection, so the holder never swaps it.
     */
    public final l_2 client;

    @Inject
    public ClientHolder(
            final l_2 client
    ) {
        this.client = client;
    }
}
