package telvetor.nucleus5.factory;

import telvetor.nucleus5.presenter.Presenter;

/**
 * Creates the presenter of a view.
 */
public interface PresenterFactory<P extends Presenter> {
    /**
     * ReflectionPresenterFactory returns a new instance on each call.
     */
    P createPresenter();
}
