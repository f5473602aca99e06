package telvetor.auto.core_view_api.view.base.viewmodel;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import telvetor.auto.core_communication_api.ble.BleDevice;
import telvetor.nucleus5.presenter.Factory;

/**
 * Builds the connection state stream, then maps it and delays it by three seconds.
 */
public final class ConnectionStateFactory implements Factory {
    public final FirmwareBleUpdateBasePresenter presenter;

    public ConnectionStateFactory(FirmwareBleUpdateBasePresenter firmwareBleUpdateBasePresenter) {
        this.presenter = firmwareBleUpdateBasePresenter;
    }

    @Override
    public final Object create() {
        FirmwareBleUpdateBasePresenter presenter = this.presenter;
        BleDevice bleDevice = presenter.bleDevice;
        Observable connectionStateObservable;
        // Without a bound device or its state stream, fall back to a static stream
        if (bleDevice == null || (connectionStateObservable = bleDevice.getConnectionStateObservable()) == null) {
            connectionStateObservable = s3.n_2.g;
        }
        // The result of j() is wrapped in h0_2 and then mapped with the shared singleton mapper.
        s3.h_2 firstStage = connectionStateObservable.j();
        s3.h0_2 secondStage = new s3.h0_2<>(firstStage);
        FirmwareBleUpdateBasePresenter$onCreate$17$1 mapper = FirmwareBleUpdateBasePresenter$onCreate$17$1.INSTANCE;
        ConnectionStateMapper stateMapper = new ConnectionStateMapper(mapper);
        // The three-second delay comes before the scheduler hops, with subscription on c4 and
        // observation on i3.
        return new s3.p_2<>(secondStage, stateMapper).delay(3L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
