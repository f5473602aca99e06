package telvetor.nucleus5.presenter.delivery;

import androidx.annotation.Nullable;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

/**
 * A value or an error of a stream, paired with the view it is to be delivered to.
 */
public final class Delivery<View, T> {

    private final View view;
    private final Notification<T> notification;

    public Delivery(View view, Notification<T> notification) {
        this.view = view;
        this.notification = notification;
    }

    /**
     * A completion calls neither consumer, and an error is dropped when onError is null.
     */
    public void split(BiConsumer<View, T> onNext, @Nullable BiConsumer<View, Throwable> onError) throws Exception {
        if (notification.isOnNext())
            onNext.accept(view, notification.getValue());
        else if (onError != null && notification.isOnError())
            onError.accept(view, notification.getError());
    }

    /** A delivery when there is a view and the notification is a value or an error, else nothing. */
    static <View, T> Observable<Delivery<View, T>> validOrEmpty(OptionalView<View> view, Notification<T> notification) {
        // Completions, and anything while no view is attached, give an empty stream, so concatMap
        // callers emit nothing for them.
        return view.view != null && (notification.isOnNext() || notification.isOnError())
            ? Observable.just(new Delivery<>(view.view, notification))
            : Observable.<Delivery<View, T>>empty();
    }
}
