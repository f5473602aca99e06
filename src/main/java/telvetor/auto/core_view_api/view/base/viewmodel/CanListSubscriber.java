package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

import ru.renbenia.configurator.ui.canlist.viewmodel.CanListViewModelImpl;

/**
 * Kinds 0 and 2 both invoke the function directly, and only kind 1 routes to the server lambda.
 */
public final class CanListSubscriber implements m3.g_2 {
    public final l_2 function;
    public final int kind;

    public CanListSubscriber(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            case 0:
                function.invoke(obj);
                return;
            case 1:
                CanListViewModelImpl.subscribeToServer$lambda3(obj, function);
                return;
            default:
                function.invoke(obj);
                return;
        }
    }
}
