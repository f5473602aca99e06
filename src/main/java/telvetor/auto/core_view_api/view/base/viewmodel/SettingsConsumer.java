/*
 * Adapts a Kotlin Function1 into an RxJava Consumer that calls the function for each item and
 * ignores its result.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

public final class SettingsConsumer implements io.reactivex.functions.Consumer {
    public final Function1 function;
    public final int kind;

    public SettingsConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Both branches make the same single invoke call, so kind has no effect on the outcome.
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
