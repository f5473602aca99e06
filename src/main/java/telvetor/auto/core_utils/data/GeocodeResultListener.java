package telvetor.auto.core_utils.data;

import android.location.Geocoder;

import java.util.List;

import emitter.ResultEmitter;

public final class GeocodeResultListener implements Geocoder.GeocodeListener {
    public final ResultEmitter callback;

    public GeocodeResultListener(ResultEmitter callback) {
        this.callback = callback;
    }

    @Override // android.location.Geocoder.GeocodeListener
    public final void onGeocode(List list) {
        GeocoderUtils.emitList(this.callback, list);
    }
}
