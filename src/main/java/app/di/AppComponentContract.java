package app.di;

import presenter.LoginPresenter;
import presenters.PasswordResetPresenter;
import presenters.RegistrationUserPresenter;

import ru.renbenia.configurator.app.App;
import ru.renbenia.configurator.ui.splash.viewmodel.SplashPresenter;

import sessiongraph.AppComponentBase;

import telvetor.auto.core_view_api.view.base.viewmodel.PdfShowViewModelImpl;

/**
 * What the application graph offers: a new session graph, the PDF view model factory and the
 * members injection of the application and the presenters that are not built from a session.
 */
public interface AppComponentContract {
    /**
     * Each call returns a new session graph built on this one. The caller keeps that instance for
     * as long as the session lasts.
     */
    AppComponentBase addSession();

    PdfShowViewModelImpl.PdfShowViewModelFactory getPdfShowViewModel();

    void inject(App app);

    void inject(LoginPresenter mainPresenter);

    void inject(RegistrationUserPresenter registrationUserPresenter);

    void inject(PasswordResetPresenter passwordResetPresenter);

    void inject(SplashPresenter splashPresenter);
}
