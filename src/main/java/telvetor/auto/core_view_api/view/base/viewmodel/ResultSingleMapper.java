package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.w_2;

import m4.l_2;

/**
 * Applies the wrapped function and casts its result to w_2; a wrong type throws
 * ClassCastException.
 */
public final class ResultSingleMapper implements m3.o_2 {

    public final l_2 function;

    public ResultSingleMapper(l_2 function) {
        this.function = function;
    }

    @Override // m3.o_2
    public final Object apply(Object value) {
        int initMarker = FirmwareBleUpdateBasePresenter.INIT_MARKER;
        l_2 function = this.function;
        n4.o_2.g(function, "$tmp0");
        return (w_2) function.invoke(value);
    }
}
