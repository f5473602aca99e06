package telvetor.nucleus5.presenter.delivery;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Takes the first value or error of the source and delivers it once, to the first view that is
 * there to take it.
 */
public final class DeliverFirst<View, T> implements ObservableTransformer<T, Delivery<View, T>> {

    private final Observable<OptionalView<View>> view;

    public DeliverFirst(Observable<OptionalView<View>> view) {
        this.view = view;
    }

    @Override
    public ObservableSource<Delivery<View, T>> apply(Observable<T> observable) {
        // The first take(1) keeps only the source's first notification, so a source that completes
        // without a value never delivers. The last take(1) ends the stream after one delivery to
        // whichever view is present.
        return observable.materialize()
            .take(1)
            .switchMap((Notification<T> notification) -> view.concatMap(
                (OptionalView<View> v) -> Delivery.validOrEmpty(v, notification)))
            .take(1);
    }
}
