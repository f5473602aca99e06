/*
 * Serves two roles: as a BiConsumer it forwards the Throwable in the second argument to the
 * PasswordResetListener's onError, and as a Function it passes a LatLng to PolylineOptions.a and
 * returns the result.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import com.google.android.gms.maps.model.LatLng;
import org.norvevik.g.maps.model.PolylineOptions;
import io.reactivex.functions.Function;

import password.PasswordResetListener;

public final class ErrorLoggingConsumer implements io.reactivex.functions.BiConsumer, Function {
    @Override // io.reactivex.functions.BiConsumer
    public void accept(Object first, Object second) {
        ((PasswordResetListener) first).onError((Throwable) second);
    }

    @Override // Function
    public Object apply(Object value) {
        return PolylineOptions.a((LatLng) value);
    }
}
