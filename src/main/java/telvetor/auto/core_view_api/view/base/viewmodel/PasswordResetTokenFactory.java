/*
 * Each create call requests a registration token from the presenter's auth API. It flat-maps the
 * token response into the reset request built from the same presenter and returns the combined
 * stream.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import telvetor.auto.core_communication_api.net.AuthApi;
import telvetor.nucleus5.presenter.Factory;

public final class PasswordResetTokenFactory<T> implements Factory<Observable<T>> {
    public final BasePasswordResetPresenter presenter;

    public PasswordResetTokenFactory(BasePasswordResetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Observable<T> create() {
        int i = BasePasswordResetPresenter.RESTARTED_ID;
        BasePasswordResetPresenter this$0 = this.presenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        AuthApi authApi = this$0.authApi;
        // authApi is a late-set field; reading it before it is assigned throws the
        // uninitialized-property exception instead of returning a stream.
        if (authApi != null) {
            Observable registrationToken = authApi.registrationToken();
            // The request function is wrapped in PasswordResetOrScanMapper with kind 0, which
            // requires its result to be an ObservableSource so flatMap can subscribe to it.
            final PasswordResetRequest resetRequest = new PasswordResetRequest(this$0);
            // The token request is subscribed on io.reactivex.schedulers.Schedulers.io() and its result delivered on io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
            return registrationToken.flatMap(new PasswordResetOrScanMapper(0, resetRequest)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authApi");
        // Never reached, since the call above throws.
        throw null;
    }
}
