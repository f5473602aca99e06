package telvetor.nucleus5.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import telvetor.nucleus5.factory.PresenterFactory;
import telvetor.nucleus5.factory.ReflectionPresenterFactory;
import telvetor.nucleus5.presenter.Presenter;

/**
 * An activity with a presenter (by default the one named by its RequiresPresenter). The presenter
 * has the activity as its view from onResume to onPause.
 */
public abstract class NucleusAppCompatActivity<P extends Presenter> extends AppCompatActivity {

    private static final String PRESENTER_STATE_KEY = "presenter_state";

    /**
     * Built in a field initializer, so getClass() is the concrete subclass whose RequiresPresenter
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything calls getPresenter(), since the delegate throws once the
        // presenter exists and only reads this state when creating it.
        if (savedInstanceState != null)
            presenterDelegate.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_STATE_KEY));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The delegate creates the presenter here if it was never asked for, so its state is saved
        // whenever a factory is set.
        bundle.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is taken in onResume and dropped in onPause, so the presenter never holds a
        // paused activity.
        presenterDelegate.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenterDelegate.onDropView();
    }
}
