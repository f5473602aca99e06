package consumer;

import io.reactivex.functions.BiConsumer;

import password.PasswordResetListener;

/**
 * Hands a failed registration request to the view.
 */
public final class BasePasswordSuccessErrorConsumer implements BiConsumer<PasswordResetListener, Throwable> {
    @Override
    public final void accept(PasswordResetListener view, Throwable throwable) {
        // Passes the failure on unchanged; the view decides how to show it.
        view.onError(throwable);
    }
}
