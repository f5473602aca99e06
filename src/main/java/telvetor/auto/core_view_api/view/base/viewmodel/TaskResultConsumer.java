/*
 * Acts as a BiConsumer whose action is chosen by code, and also as a Function over Task objects.
 * Code 0 passes a Boolean to a GpsTransmitView's setDeviceEnableGpsTransmit. Any other code
 * reports a Throwable through a HistoryView's onError. apply ignores the code and passes the Task
 * to Tasks.a.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.BiConsumer;

import kotlin.jvm.internal.Intrinsics;

import org.norvevik.g.tasks.Task;
import org.norvevik.g.tasks.Tasks;
import io.reactivex.functions.Function;

public final class TaskResultConsumer implements BiConsumer, Function {
    public final int code;

    public TaskResultConsumer(int i) {
        this.code = i;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.code) {
            case 0:
                {
                    GpsTransmitView view = (GpsTransmitView) obj;
                    Boolean transmit = (Boolean) obj2;
                    // A null flag throws here, before the view is touched.
                    Intrinsics.checkNotNullExpressionValue(transmit, "transmit");
                    view.setDeviceEnableGpsTransmit(transmit);
                    return;
                }
            default:
                {
                    HistoryView view = (HistoryView) obj;
                    Throwable throwable = (Throwable) obj2;
                    int flags = HistoryEventsListFragmentBasePresenter.defaultIndex;
                    // A null throwable throws here, so onError never receives null.
                    Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                    view.onError(throwable);
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        return Tasks.a((Task) obj);
    }
}
