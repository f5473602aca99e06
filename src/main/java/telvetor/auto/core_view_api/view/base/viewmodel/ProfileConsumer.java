/*
 * An RxJava Consumer that forwards each value and its stored callback to a static handler chosen
 * by code. Code 0 goes to ProfilePersonalizationViewModelImpl.handleSaveResult, and any other code
 * goes to CanListViewModelImpl.handleCanItem.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import ru.renbenia.configurator.ui.canlist.viewmodel.CanListViewModelImpl;

public final class ProfileConsumer implements Consumer {
    public final int code;
    public final Function1 callback;

    public ProfileConsumer(int i, Function1 function1) {
        this.code = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.code) {
            case 0:
                ProfilePersonalizationViewModelImpl.handleSaveResult(obj, this.callback);
                return;
            // Negative codes land here too.
            default:
                CanListViewModelImpl.handleCanItem(obj, this.callback);
                return;
        }
    }
}
