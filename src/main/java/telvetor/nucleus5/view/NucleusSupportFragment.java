package telvetor.nucleus5.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import telvetor.nucleus5.factory.PresenterFactory;
import telvetor.nucleus5.factory.ReflectionPresenterFactory;
import telvetor.nucleus5.presenter.Presenter;

/**
 * A fragment with a presenter (by default the one named by its RequiresPresenter). The presenter
 * has the fragment as its view from onResume to onPause.
 */
public abstract class NucleusSupportFragment<P extends Presenter> extends Fragment {

    private static final String PRESENTER_STATE_KEY = "presenter_state";

    /**
     * Built in a field initializer, so getClass() is the concrete fragment whose RequiresPresenter
     * is read.
     */
    private final PresenterLifecycleDelegate<P> presenterDelegate =
        new PresenterLifecycleDelegate<>(this, ReflectionPresenterFactory.<P>fromViewClass(getClass()));

    public PresenterFactory<P> getPresenterFactory() {
        return presenterDelegate.getPresenterFactory();
    }

    public void setPresenterFactory(PresenterFactory<P> presenterFactory) {
        presenterDelegate.setPresenterFactory(presenterFactory);
    }

    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Restored before anything calls getPresenter(), since the delegate throws once the
        // presenter exists and reads this state only on creation.
        if (bundle != null)
            presenterDelegate.onRestoreInstanceState(bundle.getBundle(PRESENTER_STATE_KEY));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The delegate creates the presenter here if needed, so its state is saved whenever a
        // factory is set.
        bundle.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onDropView in onPause, so the presenter holds the fragment only while it is
        // resumed.
        presenterDelegate.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterDelegate.onDropView();
    }
}
