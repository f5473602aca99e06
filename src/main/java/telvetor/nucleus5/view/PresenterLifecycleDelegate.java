package telvetor.nucleus5.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import telvetor.nucleus5.factory.PresenterFactory;
import telvetor.nucleus5.presenter.Presenter;

/**
 * Binds a presenter to the lifecycle of a view. The presenter is kept in a ViewModel of the view,
 * so it survives configuration changes and is destroyed when the view is finished for good; its
 * saved state recreates it after the process was killed.
 */
public final class PresenterLifecycleDelegate<P extends Presenter> {

    private static final String PRESENTER_KEY = "presenter";

    /** Holds the presenter for as long as the view's ViewModelStore lives. */
    public static final class PresenterHolder extends ViewModel {
        /**
         * Raw Presenter type, since ViewModelProvider builds the holder without knowing P.
         */
        Presenter presenter;

        @Override
        protected void onCleared() {
            // Called only when the ViewModelStore is cleared for good, not on a configuration
            // change, so the presenter lives across those.
            if (presenter != null)
                presenter.destroy();
        }
    }

    private final ViewModelStoreOwner owner;
    @Nullable private PresenterFactory<P> presenterFactory;
    @Nullable private P presenter;
    @Nullable private Bundle bundle;
    private boolean presenterHasView;

    public PresenterLifecycleDelegate(ViewModelStoreOwner owner, @Nullable PresenterFactory<P> presenterFactory) {
        this.owner = owner;
        this.presenterFactory = presenterFactory;
    }

    @Nullable
    public PresenterFactory<P> getPresenterFactory() {
        return presenterFactory;
    }

    public void setPresenterFactory(@Nullable PresenterFactory<P> presenterFactory) {
        // The presenter is cached once made, so a factory set afterwards would never be used.
        if (presenter != null)
            throw new IllegalArgumentException("setPresenterFactory() should be called before the presenter is created");
        this.presenterFactory = presenterFactory;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (presenter == null && presenterFactory != null) {
            PresenterHolder holder = new ViewModelProvider(owner).get(PresenterHolder.class);
            // A presenter kept in the holder across a configuration change is reused as is. Only a
            // new one is built and given the saved state.
            if (holder.presenter == null) {
                holder.presenter = presenterFactory.createPresenter();
                holder.presenter.create(bundle == null ? null : bundle.getBundle(PRESENTER_KEY));
            }
            presenter = (P) holder.presenter;
            // The saved state is used at most once. Later calls return the cached presenter.
            bundle = null;
        }
        return presenter;
    }

    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Makes the presenter if needed, so its state is saved even if nothing had asked for it
        // yet.
        getPresenter();
        if (presenter != null) {
            Bundle presenterBundle = new Bundle();
            presenter.save(presenterBundle);
            bundle.putBundle(PRESENTER_KEY, presenterBundle);
        }
        return bundle;
    }

    public void onRestoreInstanceState(@Nullable Bundle presenterState) {
        // Saved state is read only when the presenter is created, so it must arrive before that.
        if (presenter != null)
            throw new IllegalArgumentException("onRestoreInstanceState() should be called before onResume()");
        this.bundle = presenterState;
    }

    @SuppressWarnings("unchecked")
    public void onResume(Object view) {
        getPresenter();
        // presenterHasView keeps takeView and dropView paired. A second onResume without onPause
        // does not take the view again.
        if (presenter != null && !presenterHasView) {
            presenter.takeView(view);
            presenterHasView = true;
        }
    }

    public void onDropView() {
        if (presenter != null && presenterHasView) {
            presenter.dropView();
            presenterHasView = false;
        }
    }
}
