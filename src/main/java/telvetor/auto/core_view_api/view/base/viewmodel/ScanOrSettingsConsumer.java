/*
 * RxJava Consumer that invokes a Kotlin Function1 with each item and discards the function's
 * return value.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

public final class ScanOrSettingsConsumer implements io.reactivex.functions.Consumer {
    public final Function1 function;
    public final int kind;

    /**
     * Kind is stored but does not change what accept does.
     */
    public ScanOrSettingsConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Kind 0 and every other kind run the same invoke, so any kind makes one call per item.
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
