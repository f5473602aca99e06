package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.w_2;

import m4.l_2;

/**
 * Kind 0 casts the function result to Integer; any other kind casts it to w_2.
 */
public final class BleProOptionsMapper implements m3.o_2 {

    public final int kind;

    public final l_2 function;

    public BleProOptionsMapper(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // m3.o_2
    public final Object apply(Object value) {
        Object result;
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            case 0:
                int initMarker = FirmwareBleUpdateBasePresenter.INIT_MARKER;
                n4.o_2.g(function, "$tmp0");
                result = (Integer) function.invoke(value);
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
