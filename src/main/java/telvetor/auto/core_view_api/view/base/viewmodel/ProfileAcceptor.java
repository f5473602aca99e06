/*
 * An RxJava Consumer that passes each emitted value, together with the stored callback, to
 * ProfilePersonalizationViewModelImpl.handleInitResult.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ProfileAcceptor implements Consumer {
    public final Function1 callback;

    public ProfileAcceptor(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        ProfilePersonalizationViewModelImpl.handleInitResult(obj, this.callback);
    }
}
