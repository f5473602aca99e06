/*
 * Turns a Kotlin one-argument function into an RxJava Function, casting its result to the type
 * picked by the kind set at construction.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 casts the function result to ObservableSource; any other kind casts it to Boolean.
 */
public final class BleProOptionsPredicateMapper implements io.reactivex.functions.Function {

    public final int kind;

    public final Function1 function;

    public BleProOptionsPredicateMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        Object result;
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                int initMarker = FirmwareBleUpdateBasePresenter.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kind 0 suits flatMap or switchMap, where the operator needs a source to
                // subscribe to; a result that is not a source fails with ClassCastException.
                result = (ObservableSource) function.invoke(value);
                break;
            default:
                int defaultValue = SettingsBleProOptionsBasePresenter.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kind 1 is the form BleProOptionsObservableFactory passes to map, yielding one
                // Boolean per vehicle; both branches null-check the function first.
                result = (Boolean) function.invoke(value);
                break;
        }
        return result;
    }
}
