package telvetor.auto.core_communication_api.ble;

import app.di.AppComponent;

import reactive.ValueConsumer;

import function.UnaryFunction;

import ru.renbenia.configurator.app.App;
import ru.renbenia.configurator.ui.canlist.viewmodel.CanListViewModelImpl;

/**
 * Single consumer type for several callbacks, chosen by kind; values 3 and above fall to the
 * default branch.
 */
public final class BleActionConsumer implements ValueConsumer {
    public final int kind;
    public final UnaryFunction action;

    public BleActionConsumer(int kind, UnaryFunction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        // kind selects which captured callback body runs
        switch (this.kind) {
            case 0:
                BleDevice.acceptConnectionStateChanged(obj, this.action);
                return;
            // Reads App.appComponent before invoking the action; the read value is otherwise
            // unused.
            case 1:
                AppComponent appComponent = App.appComponent;
                this.action.invoke(obj);
                return;
            case 2:
                CanListViewModelImpl.acceptLoadFromServerResult(obj, this.action);
                return;
            // Unlisted kinds invoke the action directly.
            default:
                this.action.invoke(obj);
                return;
        }
    }
}
