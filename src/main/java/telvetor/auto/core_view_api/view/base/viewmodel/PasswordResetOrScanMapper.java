package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.w_2;

import m4.l_2;

import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl;

/**
 * Mapper routed by kind: 0 applies the function and expects a w_2 source, any other value
 * delegates to the scan bond address helper.
 */
public final class PasswordResetOrScanMapper implements m3.o_2 {
    public final int kind;
    public final l_2 function;

    public PasswordResetOrScanMapper(int i, l_2 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // m3.o_2
    public final Object apply(Object p0) {
        switch (this.kind) {
            case 0:
                int i = BasePasswordResetPresenter.INITIAL_STATE;
                l_2 function1 = this.function;
                n4.o_2.g(function1, "$tmp0");
                return (w_2) function1.invoke(p0);
            default:
                return ScanViewModelImpl.applyToBondAddress(p0, this.function);
        }
    }
}
