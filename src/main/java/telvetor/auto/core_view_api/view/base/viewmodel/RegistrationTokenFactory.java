/*
 * Builds the registration stream for a BaseRegistrationUserPresenter. It asks AuthApi for a
 * registration token and flat-maps each token through RegistrationRequest. It then extracts a
 * String with LogInTokenExtractor and maps that String through SaveTokenFunction. The chain
 * subscribes on the io scheduler and delivers on the Android main thread.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import telvetor.auto.core_communication_api.net.AuthApi;
import telvetor.nucleus5.presenter.Factory;

public final class RegistrationTokenFactory<T> implements Factory<Observable<T>> {
    public final BaseRegistrationUserPresenter presenter;

    public RegistrationTokenFactory(BaseRegistrationUserPresenter baseRegistrationUserPresenter) {
        this.presenter = baseRegistrationUserPresenter;
    }

    @Override
    public final Observable<T> create() {
        int flags = BaseRegistrationUserPresenter.INITIAL_STATE;
        BaseRegistrationUserPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        AuthApi authApi = presenter.authApi;
        // authApi must be set on the presenter before create runs, or an uninitialized-property
        // exception is thrown.
        if (authApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authApi");
            throw null;
        }
        Observable tokenSource = authApi.registrationToken();
        RegistrationRequest firstStep = new RegistrationRequest(presenter);
        // Code 0 selects MultiMapper's branch that null-checks the function and requires an
        // ObservableSource result.
        Observable afterFirstStep = tokenSource.flatMap(new MultiMapper(0, firstStep));
        LogInTokenExtractor secondStep = LogInTokenExtractor.INSTANCE;
        // Code 0 makes SettingsStringMapper null-check the extractor and cast its output to
        // String, so a non-String result throws here.
        Observable afterSecondStep = afterFirstStep.map(new SettingsStringMapper(0, secondStep));
        SaveTokenFunction thirdStep = new SaveTokenFunction(presenter);
        return afterSecondStep.map(new ResultFunctionAdapter(0, thirdStep)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
