package telvetor.nucleus5.presenter;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class RxPresenterTest {

    private final PublishSubject<String> source = PublishSubject.create();
    /**
     * Counts calls of the restartable's factory, one per start or restart.
     */
    private int subscriptions;

    private RxPresenter<List<String>> recreate(Bundle state) {
        RxPresenter<List<String>> presenter = new RxPresenter<>();
        presenter.create(state);
        presenter.restartableFirst(1, () -> {
            subscriptions++;
            return source;
        }, List::add);
        return presenter;
    }

    @Test
    public void restartableRestartsAfterRecreationAndDeliversFirstResultOnceAViewIsThere() {
        RxPresenter<List<String>> first = recreate(null);
        first.start(1);
        Bundle state = new Bundle();
        first.save(state);
        first.destroy();

        RxPresenter<List<String>> second = recreate(state);
        // One call comes from first.start(1). The other comes because the saved state listed
        // restartable 1 as started, so registering it on the new presenter started it again.
        assertEquals(2, subscriptions);

        List<String> view = new ArrayList<>();
        // Sent while no view is attached, so it is held for the next view rather than dropped.
        source.onNext("a");
        assertEquals(0, view.size());
        second.takeView(view);
        // Ignored, since restartableFirst keeps only the first item.
        source.onNext("b");
        second.dropView();
        // Taking the view again must not deliver "a" a second time.
        second.takeView(view);
        assertEquals(Arrays.asList("a"), view);

        // Delivered, so it is done and not started again after the next recreation.
        Bundle next = new Bundle();
        second.save(next);
        recreate(next);
        assertEquals(2, subscriptions);
    }
}
