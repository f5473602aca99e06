/*
 * RxJava Function that hands each item to a Kotlin Function1 and returns what the function
 * produces.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import kotlin.jvm.functions.Function1;

import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModelImpl;

public final class ListOrOutputMapper implements io.reactivex.functions.Function {
    public final Function1 function;
    public final int kind;

    /**
     * Kind is kept for apply, but no kind value alters the mapping.
     */
    public ListOrOutputMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Kind 0 and the default branch make the same invoke call, so any kind maps the same way.
        switch (kind) {
            case 0:
                return function.invoke(obj);
            default:
                return function.invoke(obj);
        }
    }
}
