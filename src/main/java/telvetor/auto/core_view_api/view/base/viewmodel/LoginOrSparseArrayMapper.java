package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Kind 0 routes to the internet login lambda, and any other value invokes the function directly.
 */
public final class LoginOrSparseArrayMapper implements m3.o_2 {
    public final l_2 function;
    public final int kind;

    public LoginOrSparseArrayMapper(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            case 0:
                return BaseLoginPresenter.generateInternetLogin$lambda0(obj, function);
            default:
                return function.invoke(obj);
        }
    }
}
