/*
 * A Consumer that hands every emitted value and the stored callback to
 * ProfilePersonalizationViewModelImpl.handleLoadResult.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ProfileReceiver implements Consumer {
    public final Function1 callback;

    public ProfileReceiver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        ProfilePersonalizationViewModelImpl.handleLoadResult(obj, this.callback);
    }
}
