package telvetor.nucleus5.factory;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import telvetor.nucleus5.presenter.Presenter;

/**
 * Names the presenter class of a view; the view's default factory creates an instance of it.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresPresenter {
    /**
     * RUNTIME retention is what lets getAnnotation see this at all.
     */
    Class<? extends Presenter> value();
}
