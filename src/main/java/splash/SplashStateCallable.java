package splash;

import java.util.concurrent.Callable;

import ru.renbenia.configurator.ui.splash.viewmodel.SplashPresenter;

import telvetor.auto.core_vehicle_manager_api.SessionProvider;

/**
 * Picks the screen the splash leads to: the unit list while a session runs, else login.
 */
public final class SplashStateCallable implements Callable<SplashPresenter.ActivityChoice> {
    public final SplashPresenter presenter;

    public SplashStateCallable(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public SplashPresenter.ActivityChoice call() {
        // Every session kind except SESSION_KIND_NONE leads to MainActivity, so a kind added to
        // SessionKind counts as logged in with no change here.
        if (this.presenter.sessionProvider.getSessionKind() != SessionProvider.SessionKind.SESSION_KIND_NONE) {
            return SplashPresenter.ActivityChoice.MainActivity;
        }
        return SplashPresenter.ActivityChoice.LoginActivity;
    }
}
