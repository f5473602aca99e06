/*
 * Fills three callback roles: as a BiConsumer it sends the Throwable in the second argument to the
 * HistoryView's onError, as a Task completion listener it passes the task to
 * ScanActivity.ignoreReviewResult, and as a Function it returns Utils.c applied to the value.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.functions.Function;
import org.norvevik.g.utils.Utils;

import ru.renbenia.configurator.ui.scan.view.ScanActivity;

public final class ScanErrorConsumer implements io.reactivex.functions.BiConsumer, Function, com.google.android.gms.tasks.OnCompleteListener {
    @Override // io.reactivex.functions.BiConsumer
    public final void accept(Object first, Object second) {
        int defaultIndex = HistoryEventsListFragmentBasePresenter.defaultIndex;
        // Arguments of other types throw ClassCastException here.
        Throwable th = (Throwable) second;
        ((HistoryView) first).onError(th);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        ScanActivity.ignoreReviewResult(task);
    }

    @Override // Function
    public final Object apply(Object value) {
        return Utils.c(value);
    }
}
