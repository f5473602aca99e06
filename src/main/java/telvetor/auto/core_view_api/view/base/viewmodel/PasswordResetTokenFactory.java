package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.t_2;

import telvetor.auto.core_communication_api.net.AuthApi;
import telvetor.nucleus5.presenter.Factory;

/**
 * Builds the registration token stream and maps it through the password reset step.
 */
public final class PasswordResetTokenFactory implements Factory {
    public final BasePasswordResetPresenter presenter;

    public PasswordResetTokenFactory(BasePasswordResetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        int i = BasePasswordResetPresenter.INITIAL_STATE;
        BasePasswordResetPresenter this$0 = this.presenter;
        n4.o_2.g(this$0, "this$0");
        AuthApi authApi = this$0.authApi;
        // The API is assigned after construction; create called before that throws from the check
        // below.
        if (authApi != null) {
            t_2 registrationToken = authApi.registrationToken();
            final BasePasswordResetPresenter$onCreate$1$1 basePasswordResetPresenter$onCreate$1$1 = new BasePasswordResetPresenter$onCreate$1$1(this$0);
            // The token request is subscribed on c4.a_2.c and its result delivered on i3.a_2.a().
            return registrationToken.n(new PasswordResetOrScanMapper(0, basePasswordResetPresenter$onCreate$1$1)).y(c4.a_2.c).u(i3.a_2.a());
        }
        n4.o_2.n("authApi");
        throw null;
    }
}
