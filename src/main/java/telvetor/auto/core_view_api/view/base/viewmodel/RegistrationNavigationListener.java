/*
 * A BiConsumer that, on receiving a view and a token string, makes the target presenter's
 * ViewDispatcher dispatch. The dispatch call takes no arguments, so the view and token need only
 * pass their casts.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.BiConsumer;

import kotlin.jvm.internal.Intrinsics;

import password.PasswordResetListener;
import dispatcher.ViewDispatcher;

public final class RegistrationNavigationListener implements BiConsumer {
    public final Object target;

    public RegistrationNavigationListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        BaseRegistrationUserPresenter presenter = (BaseRegistrationUserPresenter) this.target;
        PasswordResetListener view = (PasswordResetListener) obj;
        String token = (String) obj2;
        int flags = BaseRegistrationUserPresenter.INITIAL_STATE;
        // Throws if the target is null. The target must also be a BaseRegistrationUserPresenter,
        // or the earlier cast fails.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ViewDispatcher viewDispatcher = presenter.viewDispatcher;
        // viewDispatcher must be injected before a value arrives, or an uninitialized-property
        // exception is thrown.
        if (viewDispatcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDispatcher");
            throw null;
        }
        viewDispatcher.dispatch();
    }
}
