package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;


/**
 * Mapper routed by kind: 0 applies the function and expects a ObservableSource source, any other value
 * delegates to the scan bond address helper.
 */
public final class PasswordResetOrScanMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final Function1 function;

    public PasswordResetOrScanMapper(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        switch (this.kind) {
            case 0:
                int i = BasePasswordResetPresenter.RESTARTED_ID;
                Function1 function1 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (ObservableSource) function1.invoke(p0);
            default:
                return this.function.invoke(p0);
        }
    }
}
