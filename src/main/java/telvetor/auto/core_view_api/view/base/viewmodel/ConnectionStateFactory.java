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
            connectionStateObservable = Observable.empty();
        }
        // The result of distinctUntilChanged() is serialized and then mapped with the shared singleton mapper.
        Observable firstStage = connectionStateObservable.distinctUntilChanged();
        Observable secondStage = firstStage.serialize();
        ConnectedStateFunction mapper = ConnectedStateFunction.INSTANCE;
        ConnectionStateMapper stateMapper = new ConnectionStateMapper(mapper);
        // The three-second delay comes before the scheduler hops, with subscription on io and
        // observation on the main thread.
        return secondStage.filter(stateMapper).delay(3L, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
