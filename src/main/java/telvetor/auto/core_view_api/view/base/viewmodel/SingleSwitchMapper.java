package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.w_2;

import m4.l_2;

/**
 * Both kinds invoke the function and cast to w_2; they differ only in which presenter class is
 * initialized first.
 */
public final class SingleSwitchMapper implements m3.o_2 {

    public final int kind;

    public final l_2 function;

    public SingleSwitchMapper(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // m3.o_2
    public final Object apply(Object value) {
        w_2 result;
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            case 0:
                int initMarker = FirmwareBleUpdateBasePresenter.INIT_MARKER;
                n4.o_2.g(function, "$tmp0");
                result = (w_2) function.invoke(value);
                break;
            default:
                int defaultValue = SettingsBleProOptionsBasePresenter.DEFAULT_VALUE;
                n4.o_2.g(function, "$tmp0");
                result = (w_2) function.invoke(value);
                break;
        }
        return result;
    }
}
