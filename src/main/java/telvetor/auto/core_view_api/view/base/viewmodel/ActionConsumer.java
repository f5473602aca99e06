package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

import ru.renbenia.configurator.ui.outputs.viewmodel.OutputsViewModelImpl;

/**
 * Kind 0 invokes the function itself, and every other kind hands the value to the outputs view
 * model.
 */
public final class ActionConsumer implements m3.g_2 {

    public final int kind;

    public final l_2 function;

    public ActionConsumer(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // m3.g_2
    public final void accept(Object value) {
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            case 0:
                // Reads a static field so the history presenter class is initialized first.
                int defaultIndex = HistoryEventsListFragmentBasePresenter.defaultIndex;
                n4.o_2.g(function, "$tmp0");
                function.invoke(value);
                break;
            default:
                OutputsViewModelImpl.acceptInputSetting(value, function);
                break;
        }
    }
}
