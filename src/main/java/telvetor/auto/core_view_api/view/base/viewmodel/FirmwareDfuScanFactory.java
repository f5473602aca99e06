/*
 * Starts a BLE scan through the presenter's RxBleClient on each create call and delivers the
 * matching scan results on the Android main thread.
 */
package telvetor.auto.core_view_api.view.base.viewmodel;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;

import telvetor.nucleus5.presenter.Factory;

/**
 * Scans for devices in firmware update mode and emits matches on the main thread.
 */
public final class FirmwareDfuScanFactory implements Factory {

    public final FirmwareBleUpdateBasePresenter presenter;

    public FirmwareDfuScanFactory(FirmwareBleUpdateBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // telvetor.nucleus5.presenter.Factory
    public final Object create() {
        int initMarker = FirmwareBleUpdateBasePresenter.INIT_MARKER;
        FirmwareBleUpdateBasePresenter firmwareBleUpdateBasePresenter = this.presenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firmwareBleUpdateBasePresenter, "this$0");
        // The client is a late-initialized property: if create runs before it is set, an
        // UninitializedPropertyAccessException naming rxBleClient is thrown, so the presenter must
        // assign it first.
        RxBleClient rxBleClient = firmwareBleUpdateBasePresenter.rxBleClient;
        if (rxBleClient == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rxBleClient");
            throw null;
        }
        // Balanced mode trades scan latency against battery use; the scan keeps running until the
        // returned stream is disposed.
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build();
        // Both filters match on the advertised device name, and Android combines scan filters with
        // OR, so a device with either name is reported.
        ScanFilter scanFilter = new ScanFilter.Builder().setDeviceName("SK RC DFU").build();
        ScanFilter scanFilter2 = new ScanFilter.Builder().setDeviceName("SK TAG DFU").build();
        Observable scanResults = rxBleClient.scanBleDevices(scanSettings, scanFilter, scanFilter2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scanResults, "rxBleClient.scanBleDevic…       .build()\n        )");
        // distinctUntilChanged() is applied to the scan results before they are observed on the main
        // scheduler.
        return scanResults.distinctUntilChanged().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
