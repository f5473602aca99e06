package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

import ru.renbenia.configurator.ui.additional.viewmodel.ImmoLearnModelImpl;
import ru.renbenia.configurator.ui.sequence.viewmodel.DeviceSequencesViewModelImpl;

/**
 * Mapper routed by kind: 0 applies the function and expects a Boolean, 1 and other values delegate
 * to the immo learn and sequence helpers.
 */
public final class ImmoOrSequenceMapper implements m3.o_2 {
    public final int kind;
    public final l_2 function;

    public ImmoOrSequenceMapper(int i, l_2 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // m3.o_2
    public final Object apply(Object p0) {
        switch (this.kind) {
            case 0:
                l_2 function1 = this.function;
                n4.o_2.g(function1, "$tmp0");
                return (Boolean) function1.invoke(p0);
            case 1:
                return ImmoLearnModelImpl.invokePostImmoLearnSourceMapper(p0, this.function);
            default:
                return DeviceSequencesViewModelImpl.applyToSettingsList(p0, this.function);
        }
    }
}
