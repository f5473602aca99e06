package telvetor.nucleus5.presenter.delivery;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

/**
 * Records every value and error of the source and replays them all to each view that attaches;
 * new ones go to the current view.
 */
public final class DeliverReplay<View, T> implements ObservableTransformer<T, Delivery<View, T>> {

    private final Observable<OptionalView<View>> view;

    public DeliverReplay(Observable<OptionalView<View>> view) {
        this.view = view;
    }

    @Override
    public ObservableSource<Delivery<View, T>> apply(Observable<T> observable) {
        // Holds every notification since apply() with no bound, so each view attaching later gets
        // them all from the first.
        final ReplaySubject<Notification<T>> subject = ReplaySubject.create();
        // Subscribed at once, not when the view stream is, so values arriving before any view
        // attaches are still recorded.
        final Disposable disposable = observable
            .materialize()
            .filter(notification -> !notification.isOnComplete())
            .subscribe(subject::onNext);
        // switchMap cancels the previous view's replay on each view change. A null view gets
        // never(), so nothing is delivered until a view returns and receives the whole record
        // again.
        return view
            .switchMap((OptionalView<View> v) -> v.view == null
                ? Observable.<Delivery<View, T>>never()
                : subject.map(notification -> new Delivery<>(v.view, notification)))
            .doOnDispose(disposable::dispose);
    }
}
