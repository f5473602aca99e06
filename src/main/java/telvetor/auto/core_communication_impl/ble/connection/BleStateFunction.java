package telvetor.auto.core_communication_impl.ble.connection;

import ru.renbenia.configurator.ui.inputs.viewmodel.InputsViewModelImpl;

// Shared wrapper: kind selects the target that maps the value.
public final class BleStateFunction implements io.reactivex.functions.Function {
    /**
     * With kind 1 the callback is applied directly; 0 goes to BleConnectionImpl; any other value
     * goes to the inputs state mapping.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public BleStateFunction(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        kotlin.jvm.functions.Function1 callback = this.callback;
        switch (kind) {
            case 0:
                return BleConnectionImpl.mapState(obj, callback);
            case 1:
                // This returns the callback's result unchanged, skipping any handler.
                return callback.invoke(obj);
            default:
                return InputsViewModelImpl.mapInputsState(obj, callback);
        }
    }
}
