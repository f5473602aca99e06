/*
 * Adapts a Kotlin Function1 into an RxJava Consumer, passing each item to the function and
 * dropping whatever it returns.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

import ru.renbenia.configurator.ui.canlist.viewmodel.CanListViewModelImpl;

public final class CanListConsumer implements io.reactivex.functions.Consumer {
    public final Function1 function;
    public final int kind;

    /**
     * The kind is stored for accept, but the switch gives the same outcome for any value.
     */
    public CanListConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Kind 0 and every other kind run the same single invoke, so kind never changes the
        // result.
        switch (kind) {
            case 0:
                function.invoke(obj);
                return;
            default:
                function.invoke(obj);
                return;
        }
    }
}
