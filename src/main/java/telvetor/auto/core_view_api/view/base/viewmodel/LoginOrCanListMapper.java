package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

import ru.renbenia.configurator.ui.canlist.viewmodel.CanListViewModelImpl;

/**
 * Kind 0 routes to the login presenter's lambda, and any other value routes to the CAN list server
 * subscription lambda.
 */
public final class LoginOrCanListMapper implements m3.o_2 {
    public final l_2 function;
    public final int kind;

    public LoginOrCanListMapper(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            case 0:
                return BaseLoginPresenter.generateGoogleSingle$lambda13(obj, function);
            default:
                return CanListViewModelImpl.subscribeFromServer$lambda2(obj, function);
        }
    }
}
