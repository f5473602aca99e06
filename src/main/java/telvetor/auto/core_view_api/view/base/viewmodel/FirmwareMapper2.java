package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

import telvetor.auto.core_communication_api.net.model.firmware.Firmware;

/**
 * Applies the function and casts its result to Firmware; a wrong type throws.
 */
public final class FirmwareMapper2 implements m3.o_2 {

    public final l_2 function;

    public FirmwareMapper2(l_2 function) {
        this.function = function;
    }

    @Override // m3.o_2
    public final Object apply(Object value) {
        l_2 function = this.function;
        n4.o_2.g(function, "$tmp0");
        return (Firmware) function.invoke(value);
    }
}
