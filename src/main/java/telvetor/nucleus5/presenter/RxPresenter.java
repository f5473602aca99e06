package telvetor.nucleus5.presenter;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import telvetor.nucleus5.presenter.delivery.DeliverFirst;
import telvetor.nucleus5.presenter.delivery.DeliverLatestCache;
import telvetor.nucleus5.presenter.delivery.DeliverReplay;
import telvetor.nucleus5.presenter.delivery.Delivery;
import telvetor.nucleus5.presenter.delivery.OptionalView;

/**
 * A presenter with RxJava 2 helpers. A restartable is a subscription made by id: once started it is
 * started again after the process is recreated (its id is kept in the saved state) until it
 * completes or is stopped. Its results wait for a view before they are delivered.
 */
public class RxPresenter<View> extends Presenter<View> {

    /**
     * Prefixed with the class name so it does not clash with other keys in the same bundle.
     */
    private static final String REQUESTED_KEY = RxPresenter.class.getName() + "#requested";

    /**
     * BehaviorSubject gives its latest OptionalView to each new subscriber, so a delivery started
     * after takeView still sees the view.
     */
    private final BehaviorSubject<OptionalView<View>> views = BehaviorSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final HashMap<Integer, Factory<Disposable>> restartables = new HashMap<>();
    private final HashMap<Integer, Disposable> restartableDisposables = new HashMap<>();
    private final ArrayList<Integer> requested = new ArrayList<>();

    /** Disposed when the presenter is destroyed, unless removed before. */
    public void add(Disposable disposable) {
        // After destroy the composite is already disposed, so RxJava disposes anything added then
        // at once.
        disposables.add(disposable);
    }

    /** Disposes the subscription and forgets it. */
    public void remove(Disposable disposable) {
        disposables.remove(disposable);
    }

    /** Registers a restartable; it starts at once if it was running when the state was saved. */
    public void restartable(int restartableId, Factory<Disposable> factory) {
        restartables.put(restartableId, factory);
        // The ids come from onCreate, so registering after create is what restarts them.
        if (requested.contains(restartableId))
            start(restartableId);
    }

    /** Starts the restartable, stopping its previous run first. */
    public void start(int restartableId) {
        stop(restartableId);
        // stop removed the id just before, so the list holds it only once.
        requested.add(restartableId);
        // create subscribes at once; an id with no registered factory throws NullPointerException
        // here.
        restartableDisposables.put(restartableId, restartables.get(restartableId).create());
    }

    public void stop(int restartableId) {
        // The Integer cast picks remove(Object); without it, id 3 would remove the fourth entry
        // instead.
        requested.remove((Integer) restartableId);
        Disposable disposable = restartableDisposables.get(restartableId);
        // An id that never started has no disposable.
        if (disposable != null)
            disposable.dispose();
    }

    /** The consumers may take any supertype of the view and the value, as the app's shared consumers do. */
    public <T> void restartableFirst(int restartableId, final Factory<? extends Observable<T>> observableFactory,
                                     final BiConsumer<? super View, ? super T> onNext, @Nullable final BiConsumer<? super View, ? super Throwable> onError) {
        // The method references adapt the wildcard consumers to split's exact types; a null
        // onError stays null.
        restartable(restartableId, () -> observableFactory.create()
            .compose(RxPresenter.this.<T>deliverFirst())
            .subscribe(split(onNext::accept, onError == null ? null : onError::accept)));
    }

    public <T> void restartableFirst(int restartableId, final Factory<? extends Observable<T>> observableFactory, final BiConsumer<? super View, ? super T> onNext) {
        restartableFirst(restartableId, observableFactory, onNext, null);
    }

    public <T> void restartableLatestCache(int restartableId, final Factory<Observable<T>> observableFactory,
                                           final BiConsumer<View, T> onNext, @Nullable final BiConsumer<View, Throwable> onError) {
        restartable(restartableId, () -> observableFactory.create()
            .compose(RxPresenter.this.<T>deliverLatestCache())
            .subscribe(split(onNext, onError)));
    }

    public <T> void restartableLatestCache(int restartableId, final Factory<Observable<T>> observableFactory, final BiConsumer<View, T> onNext) {
        restartableLatestCache(restartableId, observableFactory, onNext, null);
    }

    /** Delivers every value and error, all of them replayed to each view that attaches. */
    public <T> DeliverReplay<View, T> deliver() {
        return new DeliverReplay<>(views);
    }

    /** Delivers the latest value or error, to each view that attaches. */
    public <T> DeliverLatestCache<View, T> deliverLatestCache() {
        return new DeliverLatestCache<>(views);
    }

    /** Delivers only the first value or error, once, when a view is there. */
    public <T> DeliverFirst<View, T> deliverFirst() {
        return new DeliverFirst<>(views);
    }

    public <T> Consumer<Delivery<View, T>> split(final BiConsumer<View, T> onNext, @Nullable final BiConsumer<View, Throwable> onError) {
        return delivery -> delivery.split(onNext, onError);
    }

    public <T> Consumer<Delivery<View, T>> split(BiConsumer<View, T> onNext) {
        return split(onNext, null);
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedState) {
        // The bundle must hold REQUESTED_KEY as onSave writes it; without it getIntegerArrayList
        // gives null and addAll throws.
        if (savedState != null)
            requested.addAll(savedState.getIntegerArrayList(REQUESTED_KEY));
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // Once completed, the subject gives later subscribers no view, only completion.
        views.onComplete();
        disposables.dispose();
        // Restartables are not in the composite, so each is disposed here on its own.
        for (Map.Entry<Integer, Disposable> entry : restartableDisposables.entrySet())
            entry.getValue().dispose();
    }

    @CallSuper
    @Override
    protected void onSave(Bundle state) {
        // A restartable that has finished is not started again.
        for (int i = requested.size() - 1; i >= 0; i--) {
            Disposable disposable = restartableDisposables.get(requested.get(i));
            // The observer made by subscribe reports disposed after onComplete or onError, which
            // is how a finished run is seen.
            if (disposable != null && disposable.isDisposed())
                requested.remove(i);
        }
        state.putIntegerArrayList(REQUESTED_KEY, requested);
    }

    @CallSuper
    @Override
    protected void onTakeView(View view) {
        // Each attach pushes the new view to every delivery that waits on the views stream.
        views.onNext(new OptionalView<>(view));
    }

    @CallSuper
    @Override
    protected void onDropView() {
        // The null view is wrapped because RxJava 2 subjects reject null items.
        views.onNext(new OptionalView<View>(null));
    }
}
