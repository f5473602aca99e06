package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Kind 0 routes to the login presenter's lambda, and any other value routes to the PDF view
 * model's lambda.
 */
public final class LoginOrPdfMapper implements m3.o_2 {
    public final l_2 function;
    public final int kind;

    public LoginOrPdfMapper(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            case 0:
                return BaseLoginPresenter.generateGoogleSingle$lambda14(obj, function);
            default:
                return PdfShowViewModelImpl.showMaybePdf$lambda1(obj, function);
        }
    }
}
