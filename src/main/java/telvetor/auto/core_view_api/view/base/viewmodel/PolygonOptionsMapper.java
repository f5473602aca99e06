/*
 * Combines two callbacks in one stateless class. As a BiConsumer, it asks a HistoryView to
 * refresh. As a Function, it passes a LatLng to PolygonOptions.a and returns the result.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.BiConsumer;

import com.google.android.gms.maps.model.LatLng;
import org.norvevik.g.maps.model.PolygonOptions;
import io.reactivex.functions.Function;

public final class PolygonOptionsMapper implements BiConsumer, Function {
    public PolygonOptionsMapper() {
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        HistoryView view = (HistoryView) obj;
        Boolean updated = (Boolean) obj2;
        int flags = HistoryEventsListFragmentBasePresenter.defaultIndex;
        // The refresh happens for every pair, whether the Boolean is true or false.
        view.onViewRequestUpdate();
    }

    @Override
    public final Object apply(Object obj) {
        return PolygonOptions.a((LatLng) obj);
    }
}
