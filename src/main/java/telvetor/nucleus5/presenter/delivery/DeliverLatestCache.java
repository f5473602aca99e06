package telvetor.nucleus5.presenter.delivery;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Keeps the latest value or error of the source and delivers it to every view that attaches, and
 * each new one to the current view.
 */
public final class DeliverLatestCache<View, T> implements ObservableTransformer<T, Delivery<View, T>> {

    private final Observable<OptionalView<View>> view;

    public DeliverLatestCache(Observable<OptionalView<View>> view) {
        this.view = view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource<Delivery<View, T>> apply(Observable<T> observable) {
        // combineLatest starts only once both a view and a notification exist, then re-pairs the
        // latest of each whenever either changes. Completions are filtered out so they are never
        // paired with a view.
        return Observable
            .combineLatest(
                view,
                observable.materialize().filter(notification -> !notification.isOnComplete()),
                (OptionalView<View> v, Notification<T> notification) -> new Object[]{v, notification})
            .concatMap(pack -> Delivery.validOrEmpty((OptionalView<View>) pack[0], (Notification<T>) pack[1]));
    }
}
