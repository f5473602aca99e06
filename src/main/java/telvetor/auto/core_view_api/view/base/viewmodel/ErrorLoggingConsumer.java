package telvetor.auto.core_view_api.view.base.viewmodel;

import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.maps.model.PolylineOptions;
import io.reactivex.functions.Function;

/**
 * As consumer it forwards a login error to the presenter; as function it builds polyline options
 * from one LatLng.
 */
public final class ErrorLoggingConsumer implements m3.b_2, Function {
    @Override // m3.b_2
    public void accept(Object first, Object second) {
        BaseLoginPresenter.handleError((d5.a_2) first, (Throwable) second);
    }

    @Override // Function
    public Object apply(Object value) {
        return PolylineOptions.a((LatLng) value);
    }
}
