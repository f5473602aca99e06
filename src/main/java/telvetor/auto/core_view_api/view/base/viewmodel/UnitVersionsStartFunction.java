package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

import telvetor.auto.core_communication_api.ble.BleDevice;

/**
 * Starts watching the unit's connection, which reads its versions, and passes the serial number on.
 */
public final class UnitVersionsStartFunction implements Function1 {
    public final FirmwareBleUpdateBasePresenter presenter;

    public UnitVersionsStartFunction(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Restartable 1100 must already be registered, or start throws on the missing factory; a
        // running one is restarted.
        presenter.start(1100);
        // The input passes on unchanged.
        return obj;
    }
}
