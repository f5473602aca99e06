/*
 * Two-purpose adapter that holds an untyped factory object and an activity. As a Play Tasks
 * completion listener it forwards the finished task to ScanActivity. As a presenter factory it
 * delegates to the activity's own factory. Each role casts the fields to different types, so an
 * instance works only for the role its constructor arguments match.
 */
package telvetor.auto.core_view_api.view.base.view;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

import telvetor.nucleus5.factory.PresenterFactory;
import telvetor.nucleus5.presenter.Presenter;

import ru.renbenia.configurator.ui.scan.view.ScanActivity;

public final class ActivityPresenterFactory implements PresenterFactory, com.google.android.gms.tasks.OnCompleteListener {
  public final Object factory;

  public final AppCompatActivity activity;

  public ActivityPresenterFactory(Object factory, AppCompatActivity activity) {
    this.factory = factory;
    this.activity = activity;
  }

  @Override
  public final void onComplete(com.google.android.gms.tasks.Task it) {
    // Casts factory to ReviewManager and activity to ScanActivity, and any other types throw
    // ClassCastException here.
    ScanActivity.handleReviewRequest(((com.google.android.play.core.review.ReviewManager) factory), ((ScanActivity) activity), it);
  }

  @Override
  public final Presenter createPresenter() {
    // Only valid when activity is a BaseActivity: its presenter factory (set in onCreate) is used.
    return ((BaseActivity) activity).getPresenterFactory().createPresenter();
  }
}
