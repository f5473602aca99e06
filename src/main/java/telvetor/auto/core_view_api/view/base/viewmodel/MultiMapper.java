/*
 * Adapts a Kotlin Function1 to RxJava's Function, with behaviour picked by a code. Code 0
 * null-checks the function and casts its result to ObservableSource. Every other code, negatives
 * included, returns the raw result.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

public final class MultiMapper implements Function {
    public final int code;
    public final Function1 mapper;

    public MultiMapper(int i, Function1 function1) {
        this.code = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 mapper = this.mapper;
        // Codes other than 0 skip the null check, so a null mapper fails with a plain
        // NullPointerException instead of the Kotlin parameter message.
        switch (this.code) {
            case 0:
                {
                    int flags = BaseRegistrationUserPresenter.INITIAL_STATE;
                    Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                    // The output must be a ObservableSource or the cast throws.
                    return (ObservableSource) mapper.invoke(obj);
                }
            // Case 1 and the default branch run identical code.
            case 1:
                return mapper.invoke(obj);
            default:
                return mapper.invoke(obj);
        }
    }
}
