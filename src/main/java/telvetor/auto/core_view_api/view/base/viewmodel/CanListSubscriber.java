/*
 * Wraps a Kotlin Function1 as an RxJava Consumer that calls the function with each incoming item
 * and ignores the return value.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

import ru.renbenia.configurator.ui.canlist.viewmodel.CanListViewModelImpl;

public final class CanListSubscriber implements io.reactivex.functions.Consumer {
    public final Function1 function;
    public final int kind;

    /**
     * Any int is accepted as kind; no value is rejected or treated specially.
     */
    public CanListSubscriber(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // All three branches, 0, 1 and the default, make the same invoke call, so each kind
        // behaves alike.
        switch (kind) {
            case 0:
                function.invoke(obj);
                return;
            case 1:
                function.invoke(obj);
                return;
            default:
                function.invoke(obj);
                return;
        }
    }
}
