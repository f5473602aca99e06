package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.model.FwUpdateInfo;

/**
 * Firmware update progress reported on the state bus, from the unit's flash service and the DFU service.
 */
public final class FirmwareUpdateProgressFunction implements Function1 {
    public final FirmwareBleUpdateBasePresenter presenter;

    public FirmwareUpdateProgressFunction(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object vehicleId) {
        // The vehicle id is ignored; the result is the bus's FwUpdateInfo stream, whichever unit
        // the updates come from.
        return presenter.getStateBus().getAllDataObservable(FwUpdateInfo.class);
    }
}
