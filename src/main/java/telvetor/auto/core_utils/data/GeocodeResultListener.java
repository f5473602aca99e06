/*
 * Forwards the address list from Android's asynchronous Geocoder lookup to a Kotlin callback
 * unchanged; the callback's return value is ignored.
 */
package telvetor.auto.core_utils.data;

import android.location.Geocoder;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GeocodeResultListener implements Geocoder.GeocodeListener {
    public final Function1 callback;

    public GeocodeResultListener(Function1 callback) {
        this.callback = callback;
    }

    @Override // android.location.Geocoder.GeocodeListener
    public final void onGeocode(List list) {
        this.callback.invoke(list);
    }
}
