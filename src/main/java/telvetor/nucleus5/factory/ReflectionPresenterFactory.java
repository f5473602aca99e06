package telvetor.nucleus5.factory;

import androidx.annotation.Nullable;

import telvetor.nucleus5.presenter.Presenter;

/**
 * The default factory of a view: creates the presenter named by the view class's
 * {@link RequiresPresenter}, through its no-argument constructor.
 */
public class ReflectionPresenterFactory<P extends Presenter> implements PresenterFactory<P> {

    private final Class<P> presenterClass;

    /** Null when the view class has no {@link RequiresPresenter}. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <P extends Presenter> ReflectionPresenterFactory<P> fromViewClass(Class<?> viewClass) {
        // Because the annotation is @Inherited, a view subclass also finds its parent's annotation
        // here.
        RequiresPresenter annotation = viewClass.getAnnotation(RequiresPresenter.class);
        // The cast is not checked at runtime, so a mismatched type only shows when the presenter
        // is used.
        return annotation == null ? null : new ReflectionPresenterFactory<>((Class<P>) annotation.value());
    }

    public ReflectionPresenterFactory(Class<P> presenterClass) {
        this.presenterClass = presenterClass;
    }

    @Override
    public P createPresenter() {
        try {
            // Needs an accessible no-argument constructor; any failure comes out as an unchecked
            // RuntimeException.
            return presenterClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
